/*
 * Defines a solid goop block that spreads by chance, with both rolls scaled by
 * GeneralConfig.manus_spread_chance. On each call, func_180645_a may turn one random soft
 * neighbouring full block into MANUS_BLOCK, and more rarely places MANUS_VINES or MANUS_GRASS in
 * the air above it. Breaking it yields MANUS_GOOP items rather than the block. On the client,
 * func_180655_c now and then emits a particle when the space above is air.
 */
package com.alveza.helios.common.blocks;

import com.alveza.helios.Main;
import com.alveza.helios.config.GeneralConfig;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.ModRand;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockManusGoop extends BlockBase {

    public BlockManusGoop(String name, Material material, float hardness, float resistance, SoundType soundType) {
        super(name, material, hardness, resistance, soundType);
        field_149787_q = true;
        field_149789_z = true;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing facing) {
        // Every face reports SOLID, whatever the facing or state.
        return BlockFaceShape.SOLID;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Fortune is ignored: each break adds one MANUS_GOOP stack, sized by ModRand.range(1, 2).
        drops.add(new ItemStack(ModItems.MANUS_GOOP, ModRand.range(1, 2)));
    }

    @Override
    public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) {
        // Client worlds (field_72995_K set) return here, so the rolls and block changes run only
        // on the server.
        if (world.field_72995_K)
            return;
        // With manus_spread_chance 0.25, about one call in four tries to spread; a value of 1 or
        // more passes every time, since nextFloat stays below 1.
        if (world.field_73012_v.nextFloat() <= (float) GeneralConfig.manus_spread_chance) {
            // Picks one of the six faces with equal odds, using the random passed in rather than
            // the world's.
            EnumFacing facing = EnumFacing.values()[random.nextInt(6)];
            BlockPos neighbourPos = pos.func_177972_a(facing);
            IBlockState neighbourState = world.func_180495_p(neighbourPos);
            // Only converts breakable blocks with hardness under 1.5 that are full cubes and not
            // goop already nor any other block of this mod, so harder and unbreakable (hardness -1)
            // blocks stop the spread.
            float hardness = neighbourState.func_185887_b(world, neighbourPos);
            if (hardness >= 0 && hardness < 1.5 && neighbourState.func_185913_b()
                    && neighbourState.func_177230_c() != this && !ModBlocks.BLOCKS.contains(neighbourState.func_177230_c())) {

                world.func_175656_a(neighbourPos, ModBlocks.MANUS_BLOCK.func_176223_P());
            }
        }

        // Second, independent roll that passes with about chance × 0.8 / 9; for a chance of 0.5
        // that is 0.5 × 0.8 / 9 ≈ 4.4% per call.
        if (world.field_73012_v.nextFloat() <= (float) GeneralConfig.manus_spread_chance * 0.8 && world.field_73012_v.nextInt(9) == 0) {

            BlockPos abovePos = pos.func_177984_a();
            // Growth only fills an air block directly above; anything already there is left alone.
            if (world.func_175623_d(abovePos)) {
                // One growth in four places vines, the other three grass.
                if (world.field_73012_v.nextInt(4) == 0) {
                    world.func_175656_a(abovePos, ModBlocks.MANUS_VINES.func_176223_P());
                } else {
                    world.func_175656_a(abovePos, ModBlocks.MANUS_GRASS.func_176223_P());
                }
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        // Needs exactly the default air state above, then a 1 in 95 roll per call.
        if (worldIn.func_180495_p(pos.func_177984_a()) == Blocks.field_150350_a.func_176223_P() && rand.nextInt(95) == 0) {
            Vec3d particlePos = new Vec3d(
                    pos.func_177958_n() + 0.5 + ModRand.getFloat(1F),
                    pos.func_177956_o() + 1.1 + ModRand.range(0,4),
                    pos.func_177952_p() + 0.5 + ModRand.getFloat(1F));
            // Each horizontal speed is the difference of two nextFloat()/8 values, so it lies
            // between -0.125 and 0.125; vertical speed is a fixed 0.06 upward.
            Main.proxy.spawnParticle(1, particlePos.field_72450_a, particlePos.field_72448_b, particlePos.field_72449_c,
                    worldIn.field_73012_v.nextFloat() / 8F - worldIn.field_73012_v.nextFloat() / 8F, 0.06,
                    worldIn.field_73012_v.nextFloat() / 8F - worldIn.field_73012_v.nextFloat() / 8F,
                    new int[] { 9331650 });
        }
    }
}
