/*
 * Base sword item that adds itself to ModItems.ITEMS on construction. It builds its own main-hand
 * attribute modifiers from the attack damage and an overridable getAttackSpeed. Tooltip text comes
 * from a consumer set through setInformation, which does nothing by default.
 */
package com.alveza.helios.common.items.tools;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.alveza.helios.Main;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.IHasModel;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.world.World;

public class ToolSword extends ItemSword implements IHasModel {

    private float level;

    public ToolSword(String name, Item.ToolMaterial material, CreativeTabs tab) {
        super(material);
        this.func_77655_b(name);
        this.setRegistryName(name);
        this.func_77637_a(tab);

        // Every instance is added to the shared item list as it is constructed.
        ModItems.ITEMS.add(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        // A fresh multimap replaces the inherited modifiers, so only the two added here apply, and
        // only in the main hand. Both use operation 0, which adds the value to the attribute.
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();

        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", this.func_150931_i(), 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", getAttackSpeed(), 0));
        }

        return multimap;
    }

    @Override
    public float func_150931_i() {

        return super.func_150931_i();
    }

    /**
     * Default attack speed modifier; subclasses return their own value.
     */
    protected double getAttackSpeed() {
        return -2.4f;
    }

    private Consumer<List<String>> information = (i -> {});

    /**
     * Returns the item so the call can be chained after construction.
     */
    public Item setInformation(Consumer<List<String>> information) {
        this.information = information;
        return this;
    }

    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        this.information.accept(tooltip);
    }

    /**
     * Exposes the attack damage modifier UUID that the main-hand damage modifier uses.
     */
    public static UUID getAttackDamageModifier() {
        return field_111210_e;
    }

    @Override
    public void registerModels() {
        // Registers the inventory model for metadata 0.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
