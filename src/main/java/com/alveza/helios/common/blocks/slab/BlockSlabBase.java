/*
 * Abstract slab block that sets its name and registry name and adds itself to ModBlocks.BLOCKS
 * when constructed. Its state always has the single-value VARIANT property, and adds the
 * field_176554_a half property only when func_176552_j() is false. The constructor's default
 * state, func_176203_a, func_176201_c and func_180661_e all follow that same split, so a change to
 * one must be made in all four. Picking either form returns the block passed in as half.
 */
package com.alveza.helios.common.blocks.slab;

import com.alveza.helios.Main;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.util.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class BlockSlabBase extends BlockSlab implements IHasModel
{

	/**
	 * Set from the constructor's half argument and used as the stack that func_185473_a returns.
	 */
	Block half;

	public BlockSlabBase(String name, Material materialIn, BlockSlab half)
	{
		super(materialIn);

		this.func_149663_c(name);
		this.setRegistryName(name);

		// Set to the inverse of func_176552_j(), so it is true only on the form that carries the
		// half property.
		this.field_149783_u = !this.func_176552_j();

		this.func_149713_g(255);
		// The default state always gets Variant.DEFAULT. The half property is set below only when
		// it exists, because func_180661_e leaves it out of the container when func_176552_j() is
		// true.
		IBlockState iblockstate = this.field_176227_L.func_177621_b().func_177226_a(VARIANT, Variant.DEFAULT);

		if (!this.func_176552_j())
		{
			iblockstate = iblockstate.func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM);
		}

		this.func_180632_j(iblockstate);

		this.half = half;

		// Every constructed instance is appended to the shared list.
		ModBlocks.BLOCKS.add(this);
	}

	@Override
	public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
	{
		// Picking either form gives the single slab item, which the half slab sets as half.
		return new ItemStack(half);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		if (!this.func_176552_j())
		{
			// Meta is taken modulo the number of halves, so with two halves meta 3 wraps to index
			// 1 instead of going out of bounds.
			return this.func_176223_P().func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.values()[meta % BlockSlab.EnumBlockHalf.values().length]);
		}
		else
		{
			return this.func_176223_P();
		}
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		if (this.func_176552_j())
		{
			// The form without a half stores no data, so it writes 0, and func_176203_a maps any
			// meta back to the default state.
			return 0;
		}
		else
		{
			// The ordinal is the same index that func_176203_a uses to read the half back.
			return state.func_177229_b(field_176554_a).ordinal();
		}
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return !this.func_176552_j() ? new BlockStateContainer(this, new IProperty[] { VARIANT, field_176554_a }) : new BlockStateContainer(this, new IProperty[] { VARIANT });
	}

	@Override
	public String func_150002_b(int meta)
	{
		// Every meta gives the one key from super.func_149739_a(), because there is only one
		// variant.
		return super.func_149739_a();
	}

	@Override
	public IProperty<?> func_176551_l()
	{
		return VARIANT;
	}

	@Override
	public Comparable<?> func_185674_a(ItemStack stack)
	{
		return Variant.DEFAULT;
	}

	public static final PropertyEnum<Variant> VARIANT = PropertyEnum.<Variant>func_177709_a("variant", Variant.class);

	public static enum Variant implements IStringSerializable
	{
		DEFAULT;

		@Override
		public String func_176610_l()
		{
			return "default";
		}

	}

	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
	}

}
