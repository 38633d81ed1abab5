package net.minecraft.world.chunk;

/** Stand-in for Minecraft 1.12.2's IChunkProvider: hands out a world's chunks. */
public interface IChunkProvider {
}
