package com.alveza.helios.common.world.structures.champion_structure;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureStart;

/**
 * The champion grave. ModWorldGenerator places it by WorldConfig.champion_grave_spacing and SALT,
 * the rule ItemChampionLocator predicts.
 */
public class WorldGenChampionStructure {

    /**
     * ItemChampionLocator predicts graves with this value, so the two must stay equal.
     */
    public static final int SALT = 76039936;

    /**
     * Saved as "ChampionStructure"; holds the one grave piece.
     */
    public static class Start extends StructureStart {

        public Start() {
        }

        /**
         * The grave's floor replaces the surface block at the chunk's north-west corner, the spot
         * the locator points at.
         */
        public Start(World world, int chunkX, int chunkZ) {
            super(chunkX, chunkZ);
            // Shifting by 4 turns chunk into block coordinates, below zero too: chunk -3 gives x
            // -48.
            BlockPos top = world.func_175645_m(new BlockPos(chunkX << 4, 0, chunkZ << 4));
            this.field_75075_a.add(new ChampionStructureTemplate(top.func_177977_b()));
            // Called after the piece is added, so the bounds take the grave in.
            this.func_75076_c();
        }
    }
}
