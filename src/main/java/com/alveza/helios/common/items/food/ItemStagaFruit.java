/*
 * Gives a food item a translated gray tooltip line and an inventory model. Constructing it is
 * enough to name it, put it in the items tab and add it to ModItems.ITEMS.
 */
package com.alveza.helios.common.items.food;

import com.alveza.helios.Main;
import com.alveza.helios.init.ModCreativeTab;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;
import com.alveza.helios.util.ModUtils;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * Food picked from fruiting manus vines; it registers itself the way ItemBase does.
 */
public class ItemStagaFruit extends ItemFood implements IHasModel {

    String info_loc;

    public ItemStagaFruit(String name, int hunger, float saturation, String info_loc) {
        // The false flag keeps wolves from eating it; hunger is the food points restored and
        // saturation the saturation modifier.
        super(hunger, saturation, false);
        func_77655_b(name);
        setRegistryName(name);
        func_77637_a(ModCreativeTab.ITEMS);
        ModItems.ITEMS.add(this);
        this.info_loc = info_loc;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }

    @Override
    public void registerModels() {
        // Metadata 0 with the inventory variant, since the item has only one model.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
