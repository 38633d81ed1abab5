/*
 * Tells the animation library which controller the god beam has and which file its clips come
 * from, so the command ADGodBeam sends has a controller to drive and a clip to play.
 */
package com.alveza.helios.common.entity.entities.attacks.god_beam;

import javax.annotation.Nonnull;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.util.ResourceLocation;

/**
 * Registers the one controller the beam's summon command addresses.
 */
public class AnimatorGodBeam extends AzEntityAnimator<EntityGodBeam> {

    @Override
    public void registerControllers(AzAnimationControllerContainer<EntityGodBeam> animationControllerContainer) {
        // Must match the controller name ADGodBeam sends to.
        animationControllerContainer.add(AzAnimationController.builder(this, "idle_controller").build());
    }

    @Nonnull
    @Override
    public ResourceLocation getAnimationLocation(EntityGodBeam entityGodBeam) {
        // The entity argument is not read, so every beam uses the same animation file.
        return new ResourceLocation("helios", "animations/animation.god_beam.json");
    }
}
