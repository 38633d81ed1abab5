package net.minecraft.world.gen;

/** Stand-in for Minecraft 1.12.2's IChunkGenerator: terrain here is empty (air where unset). */
public interface IChunkGenerator {
}
