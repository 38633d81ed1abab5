package com.alveza.helios.common.blocks;

import com.alveza.helios.common.entity.entities.manus_avatiria.EntityManusAvaritia;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Keeps at most one hand above the altar: placing spawns one if none is near, and breaking removes
 * every hand found there.
 */
public class BlockManusAltar extends BlockBase {

    public BlockManusAltar(String name, Material material) {
        super(name, material);
        func_149722_s();
    }

    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        // Flat box one block above the altar, two blocks long on the x axis
        AxisAlignedBB aboveAltar = new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p(), pos.func_177958_n() + 2, pos.func_177956_o() + 1, pos.func_177952_p() + 1);

        // Checking if a hand already exists above the altar so we don't stack them
        List<EntityManusAvaritia> nearbyHand = worldIn.func_175647_a(EntityManusAvaritia.class, aboveAltar.func_186662_g(1.0d), entity -> !entity.func_190530_aW());

        // A hand already within reach of the box counts as present, so placing a second altar next
        // to it spawns no extra hand.
        if (!nearbyHand.isEmpty()) {
            return;
        }

        EntityManusAvaritia hand = new EntityManusAvaritia(worldIn);
        // Centred on the block's x and z and resting on its top face, inside the searched box
        // widened by one.
        hand.func_70107_b(pos.func_177958_n()+0.5, pos.func_177956_o()+1, pos.func_177952_p()+0.5);
        worldIn.func_72838_d(hand);

    }

    @Override
    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) {
        // Flat box one block above the altar, two blocks long on the x axis
        AxisAlignedBB aboveAltar = new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o()+1, pos.func_177952_p(), pos.func_177958_n()+2, pos.func_177956_o()+1, pos.func_177952_p()+1);

        // Checking if a hand is above the altar
        List<EntityManusAvaritia> nearbyHand = worldIn.func_175647_a(EntityManusAvaritia.class, aboveAltar.func_186662_g(1.0d), entity -> !entity.func_190530_aW());

        // Nothing to remove when no hand is in range; the loop would do nothing anyway.
        if (nearbyHand.isEmpty()) {return;}

        // Removes the hands from the world
        for (EntityManusAvaritia entityManusAvaritia : nearbyHand) {
            // Removes every matching hand in range, including one spawned by a neighbouring altar.
            entityManusAvaritia.func_70106_y();
        }
    }

}
