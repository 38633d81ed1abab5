/*
 * Adds one gray line to the tooltip of this block's item. The constructor stores a translation
 * key, and each time a tooltip is built the key is translated and added to it.
 */
package com.alveza.helios.common.blocks;

import com.alveza.helios.util.ModUtils;

import java.util.List;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * A BlockBase with a gray tooltip line from the translation key in info_loc.
 */
public class BlockDescription extends BlockBase {

    /**
     * This is set once by the constructor and read again for every tooltip, so the translation
     * follows the current language.
     */
    private String info_loc;

    public BlockDescription(String name, Material material, float hardness, float resistance, SoundType soundType, String info_loc) {
        super(name, material, hardness, resistance, soundType);
        this.info_loc = info_loc;
    }

    @Override
    public void func_190948_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // The line is added after any lines already in the list. The GRAY code colours only the
        // translated text after it.
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }
}
