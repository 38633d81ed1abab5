package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

/** Stand-in for Forge 1.12.2's GameRegistry: tile entity ids and world generators. */
public class GameRegistry {
    private static final List<Object[]> WORLD_GENERATORS = new ArrayList<>();

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        TileEntity.func_190560_a(key, tileEntityClass);
    }

    public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight) {
        // Registering the same generator twice adds it twice here, so it runs twice per chunk,
        // while Forge keeps its generators in a set.
        WORLD_GENERATORS.add(new Object[]{generator, modGenerationWeight});
        WORLD_GENERATORS.sort(Comparator.comparingInt(g -> (Integer) g[1]));
    }

    /** Runs every registered generator on a chunk, lightest weight first, each with the chunk's seed. */
    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        long worldSeed = world.func_72905_C();
        Random seeds = new Random(worldSeed);
        long chunkSeed = (seeds.nextLong() * chunkX + seeds.nextLong() * chunkZ) ^ worldSeed;
        Random random = new Random();
        for (Object[] entry : WORLD_GENERATORS) {
            random.setSeed(chunkSeed);
            ((IWorldGenerator) entry[0]).generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
        }
    }
}
