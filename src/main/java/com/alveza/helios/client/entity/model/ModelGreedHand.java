/*
 * Gives EntityGreedHand the same apostle_hand animation file that ModelApostleHand uses, so edits
 * to that file change both entities. The model and default texture come from the constructor
 * arguments passed to GeoModelExtended.
 */
package com.alveza.helios.client.entity.model;

import com.alveza.helios.client.entity.base.GeoModelExtended;
import com.alveza.helios.common.entity.entities.effects.EntityGreedHand;

import net.minecraft.util.ResourceLocation;

public class ModelGreedHand extends GeoModelExtended<EntityGreedHand>
{
    public ModelGreedHand(ResourceLocation model, ResourceLocation textureDefault, String entityName) {
        super(model, textureDefault, entityName);
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EntityGreedHand animatable)
    {
        return new ResourceLocation("helios", "animations/animation.apostle_hand.json");
    }
}
