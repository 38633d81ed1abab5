package com.alveza.helios.util.tab;

import java.util.function.Supplier;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Creative tab whose icon item comes from a supplier, read only when the icon is asked for, so
 * the tab can be built before the items exist.
 */
public class HeliosCreativeTab extends CreativeTabs {
    private final Supplier<Item> icon;

    public HeliosCreativeTab(int index, String label, Supplier<Item> icon) {
        super(index, label);
        this.icon = icon;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ItemStack func_78016_d() {
        // The supplier must return a registered item by the time the client first asks for the
        // icon.
        return new ItemStack(icon.get());
    }
}
