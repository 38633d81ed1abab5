package com.alveza.helios.common.blocks;

import com.alveza.helios.Main;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/**
 * A plain block that adds itself and its ItemBlock to the mod lists as it is constructed; the name
 * is both the translation key and the registry name.
 */
public class BlockBase extends Block implements IHasModel {

    public BlockBase(String name, Material material, float hardness, float resistance, SoundType soundType) {
        this(name, material);
        func_149711_c(hardness);
        func_149752_b(resistance);
        func_149672_a(soundType);
    }

    /**
     * Building the block is what lists it and its item, so each name may be used only once.
     */
    public BlockBase(String name, Material material) {
        super(material);
        func_149663_c(name);
        setRegistryName(name);

        ModBlocks.BLOCKS.add(this);
        // The ItemBlock takes the block's registry name, so block and item share one id.
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));
    }

    @Override
    public void registerModels() {
        // Only metadata 0 gets a model, with the inventory variant.
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
}
