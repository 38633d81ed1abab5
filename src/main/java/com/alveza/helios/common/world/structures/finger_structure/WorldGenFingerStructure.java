package com.alveza.helios.common.world.structures.finger_structure;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureStart;

/**
 * The Manus structure. ModWorldGenerator places it by the champion grave's kind of rule, with its
 * own SPACING and SALT.
 */
public class WorldGenFingerStructure {

    /**
     * Region size in chunks; it must stay above ModWorldGenerator.SEPARATION.
     */
    public static final int SPACING = 32;
    /**
     * Differs from the grave's SALT, so the two placements follow different offsets.
     */
    public static final int SALT = 41582319;

    /**
     * Saved as "ManusStructure"; holds the one altar piece.
     */
    public static class Start extends StructureStart {

        public Start() {
        }

        /**
         * The goop floor replaces the surface block at the chunk's north-west corner.
         */
        public Start(World world, int chunkX, int chunkZ) {
            super(chunkX, chunkZ);
            // Chunk 2 gives block x 32; the y of 0 only seeds the height lookup.
            BlockPos top = world.func_175645_m(new BlockPos(chunkX << 4, 0, chunkZ << 4));
            this.field_75075_a.add(new FingerStructureTemplate(top.func_177977_b()));
            // Called after the piece is added, so the bounds take the altar in.
            this.func_75076_c();
        }
    }
}
