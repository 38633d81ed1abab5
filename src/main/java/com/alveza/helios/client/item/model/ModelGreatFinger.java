/*
 * Points GeckoLib at the great finger's fixed geometry, texture and animation files. No method
 * reads the ItemGreatFinger passed in, so every instance renders from the same three resources.
 */
package com.alveza.helios.client.item.model;

import com.alveza.helios.common.items.tools.ItemGreatFinger;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModelGreatFinger extends AnimatedGeoModel<ItemGreatFinger>
{
    @Override
    public ResourceLocation getModelLocation(ItemGreatFinger object) {
        return new ResourceLocation("helios", "geo/item/geo.great_finger.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ItemGreatFinger object) {
        return new ResourceLocation("helios", "textures/items/great_finger.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ItemGreatFinger animatable) {
        return new ResourceLocation("helios", "animations/animation.great_finger.json");
    }
}
