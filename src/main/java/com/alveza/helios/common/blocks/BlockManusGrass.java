/*
 * Provides a small plant that can be placed and can stay only on MANUS_BLOCK. When that support is
 * lost, func_176475_e drops its items and leaves air. The placement check and the stay check both
 * end in the same test: the block below must be MANUS_BLOCK. Breaking it yields MANUS_GOOP,
 * shearing yields the plant itself, and the constructor adds the block and a matching ItemBlock to
 * the mod's lists.
 */
package com.alveza.helios.common.blocks;

import com.alveza.helios.Main;
import com.alveza.helios.handlers.ModSoundTypes;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A plant that only stays on a MANUS_BLOCK; otherwise it drops and becomes air.
 */
public class BlockManusGrass extends BlockBush implements IHasModel, IShearable {
    /**
     * The box is centred, 0.8 wide on x and z and 0.8 tall, starting at the block's floor.
     */
    protected static final AxisAlignedBB NORMAL_AABB = new AxisAlignedBB(0.1, 0, 0.1, 0.9, 0.8, 0.9);

    public BlockManusGrass(String name) {
        super(Material.field_151585_k);
        setRegistryName(name);
        func_149663_c(name);
        func_149672_a(ModSoundTypes.MANUS_GRASS);

        // Being in ModBlocks.BLOCKS also makes BlockManusGoop's spread skip this block.
        ModBlocks.BLOCKS.add(this);
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));
    }

    @Override
    protected void func_176475_e(World worldIn, BlockPos pos, IBlockState state) {
        // Nothing happens while the block below is still MANUS_BLOCK.
        if (func_180671_f(worldIn, pos, state))
            return;
        // Drops are spawned with fortune 0 before the block is replaced by air with flag 3.
        func_176226_b(worldIn, pos, state, 0);
        worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        IBlockState soil = worldIn.func_180495_p(pos.func_177977_b());
        // Both the parent's own check and MANUS_BLOCK below must hold, so any other soil rejects
        // placement even if the parent would accept it.
        return super.func_176196_c(worldIn, pos) && soil.func_177230_c() == ModBlocks.MANUS_BLOCK;
    }

    @Override
    public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state) {
        // For this block's own state the soil is checked directly; any other state falls back to
        // func_185514_i, which applies the same MANUS_BLOCK test.
        if (state.func_177230_c() == this) {
            IBlockState soil = worldIn.func_180495_p(pos.func_177977_b());
            return soil.func_177230_c() == ModBlocks.MANUS_BLOCK;
        }

        return func_185514_i(worldIn.func_180495_p(pos.func_177977_b()));
    }

    @Override
    @Nullable
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Always returns the goop item, whatever the state, random value or fortune.
        return ModItems.MANUS_GOOP;
    }

    @Override
    public boolean isShearable(@Nonnull ItemStack item, IBlockAccess world, BlockPos pos) {
        return true;
    }

    // Shearing always gives a single grass block; fortune is ignored
    @Nonnull
    @Override
    public List<ItemStack> onSheared(@Nonnull ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        return Arrays.asList(new ItemStack(this, 1));
    }

    @Override
    protected boolean func_185514_i(IBlockState state) {
        Block block = state.func_177230_c();
        return block == ModBlocks.MANUS_BLOCK;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return NORMAL_AABB;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Block.EnumOffsetType func_176218_Q() {
        // NONE keeps the model at the block centre instead of shifting it per position.
        return Block.EnumOffsetType.NONE;
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }

}
