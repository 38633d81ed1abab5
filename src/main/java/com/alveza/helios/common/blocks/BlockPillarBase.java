/*
 * Builds a pillar block with its own name, hardness, resistance and sound. It then adds itself and
 * an ItemBlock to the mod's block and item lists, and it registers that item's inventory model at
 * metadata 0.
 */
package com.alveza.helios.common.blocks;

import com.alveza.helios.Main;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;

import net.minecraft.block.BlockRotatedPillar;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/**
 * A rotated pillar, registered like BlockBase; BlockRotatedPillar sets its axis from the clicked
 * face.
 */
public class BlockPillarBase extends BlockRotatedPillar implements IHasModel {

    public BlockPillarBase(String name, Material material, float hardness, float resistance, SoundType soundType) {
        super(material);
        func_149663_c(name);
        // One name serves as both the translation key and the registry name. The ItemBlock below
        // copies this registry name, so this call must run before that ItemBlock is made.
        setRegistryName(name);
        func_149711_c(hardness);
        func_149752_b(resistance);
        func_149672_a(soundType);

        ModBlocks.BLOCKS.add(this);
        ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(getRegistryName()));
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
}
