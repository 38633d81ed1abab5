package com.alveza.helios.client.item.animation;

import com.alveza.helios.client.entity.animation.AnimationStrings;

import javax.annotation.Nonnull;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzItemAnimator;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Item animator for the great finger and the champion spear. It registers attack_controller, where
 * ADispatcherItem sends the items' "attack", and reads the animation file it is given.
 */
public class AnimatorHeliosItem extends AzItemAnimator {

    /**
     * Every stack this animator serves reads the same file; the stack itself is not consulted.
     */
    private final ResourceLocation animation;

    public AnimatorHeliosItem(ResourceLocation animation) {
        this.animation = animation;
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<ItemStack> animationControllerContainer) {
        // The only controller, so commands sent to any other controller name have nothing to play
        // on.
        animationControllerContainer.add(AzAnimationController.builder(this, AnimationStrings.ATTACK_CONTROLLER).build());
    }

    @Nonnull
    @Override
    public ResourceLocation getAnimationLocation(ItemStack stack) {
        return animation;
    }
}
