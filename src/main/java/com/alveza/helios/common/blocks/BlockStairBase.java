/*
 * Builds stairs shaped and textured from modelState but with their own hardness, resistance and
 * sound. The constructor adds them and their ItemBlock to the mod lists, and registerModels maps
 * that item's metadata 0 to its inventory model.
 */
package com.alveza.helios.common.blocks;

import com.alveza.helios.Main;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;

import net.minecraft.block.BlockStairs;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/**
 * Stairs of the given block state, registered like BlockBase.
 */
public class BlockStairBase extends BlockStairs implements IHasModel {

    public BlockStairBase(String name, IBlockState modelState, float hardness, float resistance, SoundType soundType) {
        super(modelState);
        func_149663_c(name);
        setRegistryName(name);
        func_149711_c(hardness);
        func_149752_b(resistance);
        func_149672_a(soundType);

        ModBlocks.BLOCKS.add(this);
        // The ItemBlock takes the block's registry name, which is set a few lines up. Both mod
        // lists are filled while the block is still being constructed.
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
}
