package com.alveza.helios.common.items;

import com.alveza.helios.util.ModUtils;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * A single item with a gray tooltip line. The last argument is its durability, which
 * EventShieldHandler wears down for the hand trinket.
 */
public class ItemDescription extends ItemBase {

    String info_loc;

    public ItemDescription(String name, CreativeTabs tab, String info_loc, int maxDamage) {
        super(name, tab);
        // One per stack, so each stack keeps its own wear.
        this.field_77777_bU = 1;
        // A maxDamage of 0 leaves the item without durability.
        this.func_77656_e(maxDamage);
        this.info_loc = info_loc;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // info_loc is a description key, translated again each time the tooltip is built.
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }
}
