package com.alveza.helios.common.items.armor;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;

/**
 * The Manus helmet. It behaves like the other Manus pieces; EventSlainMob also checks for it by
 * its own type.
 */
public class ArmorManusHelmet extends ArmorManus {

    /**
     * Passes everything through unchanged; only the distinct type matters, for EventSlainMob.
     */
    public ArmorManusHelmet(String name, ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String textureName, String info_loc) {
        super(name, material, renderIndex, slot, textureName, info_loc);
    }
}
