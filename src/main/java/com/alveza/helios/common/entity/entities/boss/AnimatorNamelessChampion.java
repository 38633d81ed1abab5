/*
 * Sets up the champion's animation with four controllers fed from one animation file: upper and
 * lower body for the idle or walk loops, one for state animations and one for attacks. Each
 * controller takes its own commands, so an attack or state command does not replace the body loop.
 */
package com.alveza.helios.common.entity.entities.boss;

import com.alveza.helios.client.entity.animation.AnimationStrings;

import javax.annotation.Nonnull;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.util.ResourceLocation;

public class AnimatorNamelessChampion extends AzEntityAnimator<EntityNamelessChampion> {

    @Override
    public void registerControllers(AzAnimationControllerContainer<EntityNamelessChampion> animationControllerContainer) {
        // Exactly the controllers ADNamelessChampion sends to; a command for any other name would
        // have no controller to drive.
        animationControllerContainer.add(
                AzAnimationController.builder(this, AnimationStrings.IDLE_UPPER_CONTROLLER).build(),
                AzAnimationController.builder(this, AnimationStrings.IDLE_LOWER_CONTROLLER).build(),
                AzAnimationController.builder(this, AnimationStrings.STATES_CONTROLLER).build(),
                AzAnimationController.builder(this, AnimationStrings.ATTACK_CONTROLLER).build()
        );
    }

    @Nonnull
    @Override
    public ResourceLocation getAnimationLocation(EntityNamelessChampion entityNamelessChampion) {
        // The entity argument is not read, so every champion uses this one file, and the clip
        // names ADNamelessChampion sends, such as idle and walk, are looked up in it.
        return new ResourceLocation("helios", "animations/animation.nameless_champion.json");
    }
}
