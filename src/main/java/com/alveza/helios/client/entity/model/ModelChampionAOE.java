/*
 * Gives EntityChampionAOE its fixed animation file path. The model and default texture passed to
 * the constructor go straight to GeoModelExtended, since texture lookup is not overridden here.
 */
package com.alveza.helios.client.entity.model;

import com.alveza.helios.client.entity.base.GeoModelExtended;
import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;

import net.minecraft.util.ResourceLocation;

public class ModelChampionAOE extends GeoModelExtended<EntityChampionAOE>
{
    public ModelChampionAOE(ResourceLocation model, ResourceLocation textureDefault, String entityName) {
        super(model, textureDefault, entityName);
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EntityChampionAOE animatable)
    {
        return new ResourceLocation("helios", "animations/animation.champion_aoe.json");
    }
}
