package com.alveza.helios.common.blocks.slab;

import java.util.Random;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * The double form of a slab; it has no item of its own and breaks into two half slabs.
 */
public class BlockDoubleSlab extends BlockSlabBase {

    /**
     * The half passed in is replaced when its BlockHalfSlab is built.
     */
    public BlockDoubleSlab(String name, Material materialIn, CreativeTabs tab, BlockSlab half, float hardness, float resistance, SoundType soundType) {
        super(name, materialIn, half);
        func_149711_c(hardness);
        func_149752_b(resistance);
        func_149672_a(soundType);
        func_149647_a(tab);
    }

    /**
     * True marks this block as the double form; the half slab answers false.
     */
    @Override
    public boolean func_176552_j() {
        return true;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // The half slab is built after this one and sets itself as its half then.
        return Item.func_150898_a(half);
    }

    /**
     * Two, one for each half that was placed to make the double.
     */
    @Override
    public int func_149745_a(Random random) {
        return 2;
    }
}
