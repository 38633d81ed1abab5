package com.alveza.helios.common.world.structures;

import com.alveza.helios.common.items.ItemChampionLocator;
import com.alveza.helios.common.world.structures.champion_structure.WorldGenChampionStructure;
import com.alveza.helios.common.world.structures.finger_structure.WorldGenFingerStructure;
import com.alveza.helios.config.WorldConfig;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Builds the champion grave and the Manus structure, each while its own chunk generates.
 */
public class ModWorldGenerator implements IWorldGenerator {

    /**
     * The candidate chunk lies within the first spacing - 16 chunks of its region, as in
     * ItemChampionLocator.
     */
    public static final int SEPARATION = 16;

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        // Both pieces fit inside their chunk, so the chunk is the only box they are built in
        StructureBoundingBox box = new StructureBoundingBox(chunkX << 4, 0, chunkZ << 4, (chunkX << 4) + 15, 255, (chunkZ << 4) + 15);

        // The grave is tried first; if one chunk is a candidate for both, both are built into the
        // same box.
        if (isStructureChunk(world, chunkX, chunkZ, WorldConfig.champion_grave_spacing, WorldGenChampionStructure.SALT)) {
            new WorldGenChampionStructure.Start(world, chunkX, chunkZ).func_75068_a(world, random, box);
        }

        if (isStructureChunk(world, chunkX, chunkZ, WorldGenFingerStructure.SPACING, WorldGenFingerStructure.SALT)) {
            new WorldGenFingerStructure.Start(world, chunkX, chunkZ).func_75068_a(world, random, box);
        }
    }

    /**
     * The region rule of ItemChampionLocator.isChampionGraveAtPos, without its not-yet-generated
     * test: each spacing by spacing region has one candidate chunk drawn from the world seed and the
     * salt, kept only in a listed dimension and outside the blacklisted biome types.
     */
    public static boolean isStructureChunk(World world, int chunkX, int chunkZ, int spacing, int salt) {
        // Negative coordinates are shifted so the division rounds down to their region
        int candidateX = (chunkX < 0 ? chunkX - spacing + 1 : chunkX) / spacing;
        int candidateZ = (chunkZ < 0 ? chunkZ - spacing + 1 : chunkZ) / spacing;
        // The draw depends only on the region and salt, so every chunk in a region agrees on the
        // same candidate.
        Random random = world.func_72843_D(candidateX, candidateZ, salt);
        // The draws come in the locator's order: two for x, then two for z
        candidateX = candidateX * spacing + (random.nextInt(spacing - SEPARATION) + random.nextInt(spacing - SEPARATION)) / 2;
        candidateZ = candidateZ * spacing + (random.nextInt(spacing - SEPARATION) + random.nextInt(spacing - SEPARATION)) / 2;

        // The cheap coordinate test runs first; dimension and biome are checked only on the
        // candidate chunk, at its north-west corner block.
        return chunkX == candidateX && chunkZ == candidateZ && ItemChampionLocator.isAllowedDimensionToSpawnIn(world.field_73011_w.getDimension())
                && ItemChampionLocator.isAbleToSpawnHere(new BlockPos(chunkX << 4, 0, chunkZ << 4), world);
    }
}
