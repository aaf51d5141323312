// Stand-in for Minecraft 1.7.10's PositionedSoundRecord.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound {
    private final ResourceLocation location;

    private PositionedSoundRecord(ResourceLocation location) {
        this.location = location;
    }

    /** A UI sound, heard the same wherever the player stands. */
    public static PositionedSoundRecord func_147673_a(ResourceLocation location) {
        return new PositionedSoundRecord(location);
    }

    @Override
    public ResourceLocation getPositionedSoundLocation() { return location; }
}
