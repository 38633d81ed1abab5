package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Stand-in for Minecraft 1.12.2's InventoryPlayer: 36 main slots, 4 armour slots and the off hand. */
public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    /** Ticks every stack the player holds, main inventory, armour and off hand, as the player's tick does. */
    public void func_70429_k() {
        for (NonNullList<ItemStack> slots : Arrays.asList(field_70462_a, field_70460_b, field_184439_c)) {
            for (int i = 0; i < slots.size(); i++) {
                ItemStack stack = slots.get(i);
                // Only main slots count as selected; Minecraft compares the index in every list.
                if (!stack.func_190926_b()) stack.func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, slots == field_70462_a && field_70461_c == i);
            }
        }
    }
}
