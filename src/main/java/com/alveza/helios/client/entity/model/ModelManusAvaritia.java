/*
 * Resolves resource paths for EntityManusAvaritia: a fixed animation file and a texture chosen on
 * each lookup from isSleepMode. The model and default texture are forwarded to GeoModelExtended.
 */
package com.alveza.helios.client.entity.model;

import com.alveza.helios.client.entity.base.GeoModelExtended;
import com.alveza.helios.common.entity.entities.EntityManusAvaritia;

import net.minecraft.util.ResourceLocation;

public class ModelManusAvaritia extends GeoModelExtended<EntityManusAvaritia> {
    public ModelManusAvaritia(ResourceLocation model, ResourceLocation textureDefault, String entityName) {
        super(model, textureDefault, entityName);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityManusAvaritia animatable)
    {
        // This is evaluated on every call, so a change to isSleepMode swaps between the sleep and
        // normal textures at the next lookup.
        if (animatable.isSleepMode())
        {
            return new ResourceLocation("helios", "textures/entity/manus_avaritia_sleep.png");
        }
        else
        {
            return new ResourceLocation("helios", "textures/entity/manus_avaritia.png");
        }
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EntityManusAvaritia animatable) {
        return new ResourceLocation("helios", "animations/animation.manus_avaritia.json");
    }
}
