package mod.azure.azurelib.animation.impl;

import mod.azure.azurelib.animation.AzAnimator;

import net.minecraft.entity.Entity;

/** Stand-in for AzureLib's AzEntityAnimator. */
public abstract class AzEntityAnimator<T extends Entity> extends AzAnimator<T> {
}
