// Stand-in for Minecraft 1.7.10's IChatComponent: a chat line's text.
package net.minecraft.util;

public interface IChatComponent {
    String getUnformattedText();
}
