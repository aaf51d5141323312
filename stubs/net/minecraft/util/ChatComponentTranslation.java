// Stand-in for Minecraft 1.7.10's ChatComponentTranslation: a translated chat text with its
// arguments filled in (a chat component argument gives its own text).
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getUnformattedText() {
        Object[] texts = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = args[i] instanceof IChatComponent ? ((IChatComponent) args[i]).getUnformattedText() : args[i];
        }
        return String.format(StatCollector.func_74838_a(key), texts);
    }
}
