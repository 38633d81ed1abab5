/*
 * Callback that acts on one block position within a given world.
 */
package com.alveza.helios.common.blocks.championHead;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockUpdater
{
    void update(World worldIn, BlockPos pos);
}
