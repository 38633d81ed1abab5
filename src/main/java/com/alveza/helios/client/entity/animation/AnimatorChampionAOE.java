/*
 * Animator for the champion AOE entity. It registers a single controller under IDLE_CONTROLLER,
 * the name AnimationDispatcherChampionAOE targets with its "summon" command. It also names the
 * JSON file that holds the animations.
 */
package com.alveza.helios.client.entity.animation;

import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;

import javax.annotation.Nonnull;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.util.ResourceLocation;

public class AnimatorChampionAOE extends AzEntityAnimator<EntityChampionAOE> {

    @Override
    public void registerControllers(AzAnimationControllerContainer<EntityChampionAOE> animationControllerContainer) {
        // Only the idle controller is added, so commands sent to any other controller name find
        // nothing on this entity.
        animationControllerContainer.add(
                AzAnimationController.builder(this, AnimationStrings.IDLE_CONTROLLER)
                        .build());

    }

    @Nonnull
    @Override
    public ResourceLocation getAnimationLocation(EntityChampionAOE entityChampionAOE) {
        // Builds a new location on each call; the file must contain the "summon" animation the
        // dispatcher asks for.
        return new ResourceLocation("helios", "animations/animation.champion_aoe.json");
    }
}
