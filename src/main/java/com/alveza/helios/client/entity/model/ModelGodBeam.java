/*
 * Maps EntityGodBeam to a fixed animation file and to a texture that changes in steps as the
 * entity's field_70173_aa value grows. The beam shows three staged textures before it settles on
 * the plain god_beam texture.
 */
package com.alveza.helios.client.entity.model;

import com.alveza.helios.client.entity.base.GeoModelExtended;
import com.alveza.helios.common.entity.entities.attacks.EntityGodBeam;

import net.minecraft.util.ResourceLocation;

public class ModelGodBeam extends GeoModelExtended<EntityGodBeam>
{
    public ModelGodBeam(ResourceLocation model, ResourceLocation textureDefault, String entityName) {
        super(model, textureDefault, entityName);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityGodBeam animatable)
    {
        // The bands are half-open: below 5 gives god_beam_1, 5 to 9 gives god_beam_2, 10 to 14
        // gives god_beam_3, and 15 or more gives god_beam. For example, 12 fails the first two
        // tests and lands on god_beam_3, while a negative value falls in the first band.
        if(animatable.field_70173_aa < 5) {
            return new ResourceLocation("helios", "textures/entity/god_beam/god_beam_1.png");
        }
        else if(animatable.field_70173_aa < 10 && animatable.field_70173_aa >= 5) {
            return new ResourceLocation("helios", "textures/entity/god_beam/god_beam_2.png");
        }
        else if(animatable.field_70173_aa < 15 && animatable.field_70173_aa >= 10) {
            return new ResourceLocation("helios", "textures/entity/god_beam/god_beam_3.png");
        }
        else {
            return new ResourceLocation("helios", "textures/entity/god_beam/god_beam.png");
        }
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EntityGodBeam animatable)
    {
        return new ResourceLocation("helios", "animations/animation.god_beam.json");
    }
}
