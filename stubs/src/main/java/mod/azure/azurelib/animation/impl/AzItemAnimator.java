package mod.azure.azurelib.animation.impl;

import mod.azure.azurelib.animation.AzAnimator;

import net.minecraft.item.ItemStack;

/** Stand-in for AzureLib's AzItemAnimator. */
public abstract class AzItemAnimator extends AzAnimator<ItemStack> {
}
