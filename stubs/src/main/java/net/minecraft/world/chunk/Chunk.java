package net.minecraft.world.chunk;

import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's Chunk: a 16x16 column; blocks live in the world's map. */
public class Chunk {
    public final int field_76635_g;
    public final int field_76647_h;
    private final World world;
    private boolean isTerrainPopulated;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.field_76635_g = x;
        this.field_76647_h = z;
    }

    public boolean func_177419_t() { return isTerrainPopulated; }
    public void func_177446_d(boolean populated) { isTerrainPopulated = populated; }
}
