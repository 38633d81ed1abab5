/*
 * Animates EntityGreedHand through AzureLib. registerControllers adds the single controller
 * idle_controller, which is the name ADGreedHand's command targets. getAnimationLocation returns
 * helios:animations/animation.apostle_hand.json for every hand, ignoring its argument.
 */
package com.alveza.helios.common.entity.entities.effects.greed_hand;

import javax.annotation.Nonnull;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.util.ResourceLocation;

public class AnimatorGreedHand extends AzEntityAnimator<EntityGreedHand> {

    public void registerControllers(AzAnimationControllerContainer<EntityGreedHand> animationControllerContainer) {
        animationControllerContainer.add(AzAnimationController.builder(this, "idle_controller").build());
    }

    @Override
    @Nonnull
    public ResourceLocation getAnimationLocation(EntityGreedHand entityGreedHand) {
        return new ResourceLocation("helios", "animations/animation.apostle_hand.json");
    }
}
