/*
 * Common base for the mod's items. The constructor sets both the translation key and the registry
 * name from one name, applies the creative tab, and adds the item to ModItems.ITEMS;
 * registerModels binds metadata 0 to the "inventory" model variant.
 */
package com.alveza.helios.common.items;

import com.alveza.helios.Main;
import com.alveza.helios.init.ModCreativeTab;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class ItemBase extends Item implements IHasModel {

    public ItemBase(String name, CreativeTabs tab) {
        func_77655_b(name);
        setRegistryName(name);
        // A null tab leaves the item out of every creative tab.
        if(tab != null) func_77637_a(tab);
        ModItems.ITEMS.add(this);
    }

    public ItemBase(String name) {
        this(name, ModCreativeTab.ITEMS);
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
