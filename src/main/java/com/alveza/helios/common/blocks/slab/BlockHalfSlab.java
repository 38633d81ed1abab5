package com.alveza.helios.common.blocks.slab;

import com.alveza.helios.init.ModItems;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemSlab;

/**
 * The single form of a slab. Its item places it as a bottom or top half by where it is clicked,
 * and turns a half slab of the same kind into the double slab.
 */
public class BlockHalfSlab extends BlockSlabBase {

    public BlockHalfSlab(String name, Material materialIn, CreativeTabs tab, BlockSlab half, BlockSlab doubleSlab, float hardness, float resistance, SoundType soundType) {
        super(name, materialIn, half);
        func_149711_c(hardness);
        func_149752_b(resistance);
        func_149672_a(soundType);
        func_149647_a(tab);
        // The half slab is built after its double slab, so both are given a null half; it names
        // itself as the half of both here.
        this.half = this;
        ((BlockSlabBase) doubleSlab).half = this;

        // The only item of the pair: this block serves as both half forms, and doubleSlab is what
        // two of them become.
        ModItems.ITEMS.add(new ItemSlab(this, this, doubleSlab).setRegistryName(getRegistryName()));
    }

    @Override
    public boolean func_176552_j() {
        // Marks this block as the single form.
        return false;
    }
}
