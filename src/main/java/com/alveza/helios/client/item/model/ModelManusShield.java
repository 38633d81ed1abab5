/*
 * Gives the ManusShield GeckoLib model its fixed geometry and texture paths, neither of which
 * depends on the shield instance passed in.
 */
package com.alveza.helios.client.item.model;

import com.alveza.helios.common.items.shield.ManusShield;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModelManusShield extends AnimatedGeoModel<ManusShield>
{
    @Override
    public ResourceLocation getModelLocation(ManusShield object) {
        return new ResourceLocation("helios", "geo/item/geo.manus_shield.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ManusShield object) {
        return new ResourceLocation("helios", "textures/items/manus_shield.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ManusShield animatable)
    {
        // No animation file is named; null is returned for every shield.
        return null;
    }
}
