/*
 * Names the animation file for EntityNamelessChampion and picks one of three textures from the
 * entity's state. After the base animation pass, it turns the Head bone toward the entity's look
 * direction unless a scripted state is active. The head rotation is written after
 * super.setLivingAnimations, so it overrides whatever the animation set on that bone.
 */
package com.alveza.helios.client.entity.model;

import com.alveza.helios.client.entity.base.GeoModelExtended;
import com.alveza.helios.common.entity.entities.boss.EntityNamelessChampion;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class ModelNamelessChampion extends GeoModelExtended<EntityNamelessChampion>
{
    public ModelNamelessChampion(ResourceLocation model, ResourceLocation textureDefault, String entityName) {
        super(model, textureDefault, entityName);
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EntityNamelessChampion animatable)
    {
        return new ResourceLocation("helios", "animations/animation.nameless_champion.json");
    }

    @Override
    public ResourceLocation getTextureLocation(EntityNamelessChampion animatable)
    {
        // Greed is tested before sleep, so an entity that is both greedy and in sleep mode gets
        // the greed texture.
        if(animatable.isGreedy())
        {
            return new ResourceLocation("helios", "textures/entity/nameless_champion_greed.png");
        }
        else if(animatable.isSleepMode())
        {
            return new ResourceLocation("helios", "textures/entity/nameless_champion_sleep.png");
        }
        else
        {
            return new ResourceLocation("helios", "textures/entity/nameless_champion.png");
        }
    }

    @Override
    public void setLivingAnimations(EntityNamelessChampion entity, Integer uniqueID, AnimationEvent customPredicate)
    {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("Head");
        // This assumes the event carries at least one EntityModelData and that the model has a
        // bone named Head. The first EntityModelData entry supplies the look angles.
        EntityModelData extraData = customPredicate.getExtraDataOfType(EntityModelData.class).get(0);

        // Head tracking is skipped during sleep, idle wake, greed casting and the transform phase,
        // which leaves the animated pose untouched. The factor 0.017453292 is pi/180, so a
        // headPitch of 30 degrees becomes about 0.524 radians.
        if (!entity.isSleepMode() && ! entity.isIdleWake() && !entity.isCastGreed() && !entity.isTransformPhase())
        {
            head.setRotationX(extraData.headPitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }
    }

    @Override
    public IBone getBone(String boneName) {
        return super.getBone(boneName);
    }
}
