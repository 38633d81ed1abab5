package net.minecraft.world.chunk;

import javax.annotation.Nullable;

/** Stand-in for Minecraft 1.12.2's IChunkProvider: hands out a world's chunks. */
public interface IChunkProvider {
    @Nullable
    Chunk func_186026_b(int x, int z);

    Chunk func_186025_d(int x, int z);

    boolean func_191062_e(int x, int z);
}
