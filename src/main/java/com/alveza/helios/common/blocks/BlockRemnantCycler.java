/*
 * Defines a plant that, like BlockManusGrass, can be placed and can stay only on MANUS_BLOCK, and
 * that also carries a TileEntityRemnantCycler. func_149915_a creates a fresh tile entity for any
 * metadata, and func_180663_b discards it after the parent's handling when the block goes. Its
 * item shows a gray tooltip line built from the info_loc key given at construction.
 */
package com.alveza.helios.common.blocks;

import com.alveza.helios.Main;
import com.alveza.helios.common.entity.tileEntities.TileEntityRemnantCycler;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;
import com.alveza.helios.util.ModUtils;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockRemnantCycler extends BlockBush implements IHasModel, ITileEntityProvider {

    /**
     * Description key passed to ModUtils.translateDesc for the tooltip; it is set once in the
     * constructor.
     */
    private String info_loc;
    protected static final AxisAlignedBB NORMAL_AABB = new AxisAlignedBB(0.1, 0, 0.1, 0.9, 0.8, 0.9);

    public BlockRemnantCycler(String name, String info_loc) {
        super(Material.field_151585_k);
        setRegistryName(name);
        func_149663_c(name);
        func_149672_a(SoundType.field_185850_c);
        this.info_loc = info_loc;

        ModBlocks.BLOCKS.add(this);
        // The item takes this block's registry name, so block and item share one id.
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));

    }

    @Override
    public void func_190948_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Appends one gray line per call; flagIn, stack and worldIn are not consulted.
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        // The parent runs first, then func_175713_t clears the tile entity at pos, so none
        // outlives the block.
        super.func_180663_b(worldIn, pos, state);
        worldIn.func_175713_t(pos);
    }

    @Override
    protected void func_176475_e(World worldIn, BlockPos pos, IBlockState state) {
        // Returns early while MANUS_BLOCK is still below; otherwise it drops items with fortune 0
        // and sets air with flag 3.
        if (func_180671_f(worldIn, pos, state))
            return;
        func_176226_b(worldIn, pos, state, 0);
        worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        IBlockState soil = worldIn.func_180495_p(pos.func_177977_b());
        // Placement needs both the parent's check and MANUS_BLOCK directly below.
        return super.func_176196_c(worldIn, pos) && soil.func_177230_c() == ModBlocks.MANUS_BLOCK;
    }

    @Override
    public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state) {
        if (state.func_177230_c() == this) {
            IBlockState soil = worldIn.func_180495_p(pos.func_177977_b());
            return soil.func_177230_c() == ModBlocks.MANUS_BLOCK;
        }

        // States other than this block's go through func_185514_i, which accepts only MANUS_BLOCK,
        // so both paths give the same answer.
        return this.func_185514_i(worldIn.func_180495_p(pos.func_177977_b()));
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
        return Block.EnumOffsetType.NONE;
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Returns a new tile entity on every call; worldIn and meta are not used.
        return new TileEntityRemnantCycler();
    }
}
