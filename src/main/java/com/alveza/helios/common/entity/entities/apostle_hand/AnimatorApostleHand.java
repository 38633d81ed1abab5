/*
 * Sets up the apostle hand's animator with three controllers that play at the same time, all
 * reading one animation file. ADApostleHand sends animations to these controllers by name, so the
 * names must stay the same in both classes.
 */
package com.alveza.helios.common.entity.entities.apostle_hand;

import javax.annotation.Nonnull;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.util.ResourceLocation;

public class AnimatorApostleHand extends AzEntityAnimator<EntityApostleHand> {

    @Override
    public void registerControllers(AzAnimationControllerContainer<EntityApostleHand> animationControllerContainer) {
        // Controller names must match the strings ADApostleHand sends; the three run side by side.
        animationControllerContainer.add(
                AzAnimationController.builder(this, "idle_controller").build(),
                AzAnimationController.builder(this, "hand_controller").build(),
                AzAnimationController.builder(this, "idle_roots_controller").build()
        );
    }

    @Nonnull
    @Override
    public ResourceLocation getAnimationLocation(EntityApostleHand entityApostleHand) {
        // A new location is built on each call, and it never depends on the entity passed in.
        // Every apostle hand reads the same file, whatever its state.
        return new ResourceLocation("helios", "animations/animation.apostle_hand.json");
    }
}
