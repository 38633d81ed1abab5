/*
 * Supplies GeckoLib resource paths for EntityApostleHand: a fixed animation file, plus a texture
 * picked on each call from the entity's isSleepEyes flag. The model and default texture given to
 * the constructor are handed straight to GeoModelExtended.
 */
package com.alveza.helios.client.entity.model;

import com.alveza.helios.client.entity.base.GeoModelExtended;
import com.alveza.helios.common.entity.entities.EntityApostleHand;

import net.minecraft.util.ResourceLocation;

public class ModelApostleHand extends GeoModelExtended<EntityApostleHand>
{
    public ModelApostleHand(ResourceLocation model, ResourceLocation textureDefault, String entityName) {
        super(model, textureDefault, entityName);
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EntityApostleHand animatable)
    {
        return new ResourceLocation("helios", "animations/animation.apostle_hand.json");
    }

    @Override
    public ResourceLocation getTextureLocation(EntityApostleHand animatable)
    {
        // This is re-checked on every texture lookup and nothing is cached here, so the sleep
        // texture appears or disappears on the next lookup after isSleepEyes changes.
        if(animatable.isSleepEyes())
        {
            return new ResourceLocation("helios", "textures/entity/apostle_hand_sleep.png");
        }
        else
        {
            return new ResourceLocation("helios", "textures/entity/apostle_hand.png");
        }
    }
}
