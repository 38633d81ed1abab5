/*
 * Draws the apostle hand with a fixed geometry file and a texture chosen per entity: the sleep
 * texture while isSleepEyes is true, otherwise the normal one. The translucent render type is
 * built from the same choice, so the texture and the render type always agree. Glow layers are
 * added, and the shadow radius is 0.75.
 */
package com.alveza.helios.client.entity.render;

import com.alveza.helios.common.entity.entities.apostle_hand.AnimatorApostleHand;
import com.alveza.helios.common.entity.entities.apostle_hand.EntityApostleHand;

import java.util.function.Function;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;
import mod.azure.azurelib.render.vertex.RenderType;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderApostleHand extends AzEntityRenderer<EntityApostleHand> {

    /**
     * The two texture variants; the choice between them is made per entity each time the renderer
     * asks for a texture.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("helios", "textures/entity/apostle_hand.png");
    private static final ResourceLocation TEXTURE_SLEEP = new ResourceLocation("helios", "textures/entity/apostle_hand_sleep.png");
    private static final ResourceLocation MODEL_RESLOC = new ResourceLocation("helios", "geo/entity/apostle/geo.apostle_hand.json");

    public RenderApostleHand(RenderManager renderManager) {
        super(
                AzEntityRendererConfig
                        .builder((Function<EntityApostleHand, ResourceLocation>) entityApostleHand -> MODEL_RESLOC,
                                (Function<EntityApostleHand, ResourceLocation>) entityApostleHand -> entityApostleHand.isSleepEyes() ? TEXTURE_SLEEP : TEXTURE)
                        .addRenderLayer(new AzAutoGlowingLayer<>())
                        // One render type, made per frame with the texture chosen above; a second
                        // call would replace the first.
                        .setRenderType(entityApostleHand -> RenderType.entityTranslucent(entityApostleHand.isSleepEyes() ? TEXTURE_SLEEP : TEXTURE))
                        .setRenderEntry(contextPipeline -> {
                            // Advances the entity's animation state before its model is drawn; the
                            // same context is returned so the pipeline carries on.
                            contextPipeline.animatable().updateAnimations();
                            return contextPipeline;
                        })
                        .setAnimatorProvider(AnimatorApostleHand::new)
                        .addRenderLayer(new AzAutoGlowingLayer<>())
                        .setShadowRadius(0.75f).build(),
                renderManager);
    }
}
