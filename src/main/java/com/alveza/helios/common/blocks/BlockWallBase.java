package com.alveza.helios.common.blocks;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * A plain wall: a BlockBase with a wall post's box. It does not connect to its neighbours.
 */
public class BlockWallBase extends BlockBase {

    /**
     * The post, inset 4/16 on each side and a full block high.
     */
    protected static final AxisAlignedBB WALL_AABB = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D);

    /**
     * Box and full-cube answers are fixed for this class; only name, material and strength vary.
     */
    public BlockWallBase(String name, Material material, float hardness, float resistance, SoundType soundType) {
        super(name, material, hardness, resistance, soundType);
    }

    /**
     * The same box for every state and position, so the post never reaches towards neighbours.
     */
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return WALL_AABB;
    }

    // Not a full cube, so the faces of neighbouring blocks still render.
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    /**
     * Kept false along with the method above, since the box is smaller than a block.
     */
    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
