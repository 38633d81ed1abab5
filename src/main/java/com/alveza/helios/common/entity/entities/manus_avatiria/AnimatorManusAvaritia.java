/*
 * Registers the three controllers that the entity's animation commands address by name, and points
 * AzureLib at the entity's animation JSON in the helios namespace.
 */
package com.alveza.helios.common.entity.entities.manus_avatiria;

import javax.annotation.Nonnull;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.util.ResourceLocation;

public class AnimatorManusAvaritia extends AzEntityAnimator<EntityManusAvaritia> {

    @Override
    public void registerControllers(AzAnimationControllerContainer<EntityManusAvaritia> animationControllerContainer) {
        // These names must match the controller strings in ADManusAvaritia, because each command
        // reaches its controller only through that name.
        animationControllerContainer.add(
                AzAnimationController.builder(this, "idle_upper_controller").build(),
                AzAnimationController.builder(this, "states_controller").build(),
                AzAnimationController.builder(this, "idle_lower_controller").build()
        );
    }

    @Nonnull
    @Override
    public ResourceLocation getAnimationLocation(EntityManusAvaritia entityManusAvaritia) {
        // Builds a new ResourceLocation on each call, always resolving to
        // helios:animations/animation.manus_avaritia.json.
        return new ResourceLocation("helios", "animations/animation.manus_avaritia.json");
    }
}
