package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.12.2's ISound. */
public interface ISound {
    ResourceLocation func_147650_b();
}
