/*
 * Draws the greed hand with the apostle hand geometry and, always, the apostle hand's sleep
 * texture, with glow layers and a 0.75 shadow. Animations are advanced before each draw.
 */
package com.alveza.helios.client.entity.render;

import com.alveza.helios.common.entity.entities.effects.greed_hand.AnimatorGreedHand;
import com.alveza.helios.common.entity.entities.effects.greed_hand.EntityGreedHand;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;
import mod.azure.azurelib.render.vertex.RenderType;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderGreedHand extends AzEntityRenderer<EntityGreedHand> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("helios", "textures/entity/apostle_hand_sleep.png");
    private static final ResourceLocation MODEL_RESLOC = new ResourceLocation("helios", "geo/entity/apostle/geo.apostle_hand.json");

    public RenderGreedHand(RenderManager renderManager) {
        super(
                AzEntityRendererConfig
                        .<EntityGreedHand>builder(MODEL_RESLOC, TEXTURE)
                        .setRenderType(RenderType.entityTranslucent(TEXTURE))
                        .addRenderLayer(new AzAutoGlowingLayer<>())
                        .setRenderEntry(contextPipeline -> {
                            // Advances the entity's animation state before its model is drawn.
                            contextPipeline.animatable().updateAnimations();
                            return contextPipeline;
                        })
                        .setAnimatorProvider(AnimatorGreedHand::new)
                        .addRenderLayer(new AzAutoGlowingLayer<>())
                        .setShadowRadius(0.75f).build(),
                renderManager);
    }

}
