package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft 1.12.2's TileEntityItemStackRenderer: draws item stacks that need code. */
public class TileEntityItemStackRenderer {
    public void func_192838_a(ItemStack stack, float partialTicks) {
    }
}
