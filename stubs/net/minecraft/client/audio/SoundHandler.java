// Stand-in for Minecraft 1.7.10's SoundHandler: prints the sound it would play.
package net.minecraft.client.audio;

public class SoundHandler {
    public void func_147682_a(ISound sound) {
        System.out.println("[sound] " + sound.getPositionedSoundLocation());
    }
}
