/*
 * A shield whose tooltip shows one gray line, made by ModUtils.translateDesc from the key handed
 * to its constructor.
 */
package com.alveza.helios.common.items.shield;

import com.alveza.helios.util.ModUtils;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ManusShield extends HeliosShieldItem {

    String info_loc;

    public ManusShield(String name, CreativeTabs tab, String info_loc) {
        super(name, tab);
        // The vanilla shield's durability; each blocked hit costs 1.
        this.func_77656_e(336);
        this.info_loc = info_loc;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Super is not called, so this is the only line the override adds, with the gray colour
        // code placed before the translated text.
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }
}
