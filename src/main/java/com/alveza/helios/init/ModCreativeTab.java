/*
 * Holds the mod's single creative tab, created on first load with the next free tab id.
 */
package com.alveza.helios.init;

import com.alveza.helios.util.tab.HeliosCreativeTab;

import net.minecraft.creativetab.CreativeTabs;

public class ModCreativeTab {
    /**
     * The lambda postpones reading ModItems.CHAMPION_LOCATOR until it is called. ModItems reads
     * ITEMS in its own initialisers, so reading the item eagerly during that cycle would see null.
     */
    public static CreativeTabs ITEMS = new HeliosCreativeTab(CreativeTabs.getNextID(), "helios_divinity", () -> ModItems.CHAMPION_LOCATOR);
}
