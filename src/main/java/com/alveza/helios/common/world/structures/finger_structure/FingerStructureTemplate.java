package com.alveza.helios.common.world.structures.finger_structure;

import com.alveza.helios.common.world.structures.FloorTemplate;
import com.alveza.helios.init.ModBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The Manus structure, saved as "FSP": a 3 by 3 floor of manus goop with a Manus altar on its
 * middle.
 */
public class FingerStructureTemplate extends FloorTemplate {

    /**
     * Needed to rebuild a saved "FSP" piece from its saved data.
     */
    public FingerStructureTemplate() {
    }

    public FingerStructureTemplate(BlockPos corner) {
        // An odd size gives the floor a single middle block for the altar.
        super(corner, 3);
    }

    @Override
    protected IBlockState floor() {
        return ModBlocks.MANUS_BLOCK.func_176223_P();
    }

    /**
     * Placing the altar runs its onBlockAdded, which spawns the Manus Avaritia hand on top.
     */
    @Override
    protected void placeOnTop(World world, BlockPos spot) {
        world.func_180501_a(spot, ModBlocks.MANUS_ALTAR.func_176223_P(), 2);
    }
}
