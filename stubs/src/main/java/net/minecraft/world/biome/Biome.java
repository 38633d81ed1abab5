package net.minecraft.world.biome;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for Minecraft 1.12.2's Biome: a named biome (types come from BiomeDictionary). */
public class Biome extends IForgeRegistryEntry.Impl<Biome> {
    private final String biomeName;

    public Biome(String biomeName) {
        this.biomeName = biomeName;
    }

    @Override
    public String toString() { return "Biome{" + biomeName + "}"; }
}
