package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

/** Stand-in for Minecraft 1.12.2's PositionedSoundRecord: a sound to play, by name and category. */
public class PositionedSoundRecord implements ISound {
    private final ResourceLocation location;
    private final SoundCategory category;
    private final float volume;
    private final float pitch;

    public PositionedSoundRecord(SoundEvent sound, SoundCategory category, float volume, float pitch) {
        this.location = sound.func_187503_a();
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
    }

    /**
     * Uses the MUSIC category, volume 1 and pitch 1 as the game does, but the stub keeps no
     * position or attenuation.
     */
    public static PositionedSoundRecord func_184370_a(SoundEvent sound) {
        return new PositionedSoundRecord(sound, SoundCategory.MUSIC, 1.0F, 1.0F);
    }

    @Override
    public ResourceLocation func_147650_b() { return location; }
}
