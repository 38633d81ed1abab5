package com.alveza.helios.common.items.armor;

import com.alveza.helios.Main;
import com.alveza.helios.init.ModCreativeTab;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;
import com.alveza.helios.util.ModUtils;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * A piece of Manus armour. Wearing the helmet, chestplate and boots together is checked in
 * EventPlayerGreed.
 */
public class ArmorManus extends ItemArmor implements IHasModel {
    /**
     * Description key for the gray tooltip line.
     */
    private final String info_loc;

    /**
     * The armour texture comes from the material's name, "helios:manus", so textureName is not
     * read.
     */
    public ArmorManus(String name, ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String textureName, String info_loc) {
        // renderIndex and slot go straight to ItemArmor; slot decides which piece this is.
        super(material, renderIndex, slot);
        // Named and registered like ItemBase.
        func_77655_b(name);
        setRegistryName(name);
        func_77637_a(ModCreativeTab.ITEMS);
        this.info_loc = info_loc;
        // Each construction adds one entry to ModItems.ITEMS, so every piece must be built once
        // only.
        ModItems.ITEMS.add(this);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }

    @Override
    public void registerModels() {
        // Only metadata 0 gets a model.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
