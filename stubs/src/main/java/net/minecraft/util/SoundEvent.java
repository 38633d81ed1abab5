package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for Minecraft 1.12.2's SoundEvent: a named sound (no audio here). */
public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    private final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName) {
        this.soundName = soundName;
    }

    public ResourceLocation func_187503_a() { return soundName; }

    @Override
    public String toString() { return "SoundEvent[" + soundName + "]"; }
}
