package net.minecraft.init;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Stand-in for Minecraft 1.12.2's Biomes: a few vanilla biomes with their dictionary types. */
public class Biomes {
    public static final Biome OCEAN = register("ocean", Type.OCEAN, Type.WATER);
    public static final Biome PLAINS = register("plains", Type.PLAINS);

    private static Biome register(String name, Type... types) {
        Biome biome = new Biome(name);
        biome.setRegistryName("minecraft", name);
        ForgeRegistries.BIOMES.register(biome);
        BiomeDictionary.addTypes(biome, types);
        return biome;
    }
}
