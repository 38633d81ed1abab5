package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

/** Stand-in for Minecraft 1.12.2's WorldProvider: a dimension with one biome throughout. */
public class WorldProvider {
    private int dimension;
    /**
     * Every position gets this one biome, unlike Minecraft, where the biome varies by position.
     */
    private final Biome biome;

    public WorldProvider(int dimension, Biome biome) {
        this.dimension = dimension;
        this.biome = biome;
    }

    /** Forge: the dimension id. */
    public int getDimension() { return dimension; }

    /** Forge: the biome at a position. */
    public Biome getBiomeForCoords(BlockPos pos) { return biome; }
}
