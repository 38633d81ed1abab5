/*
 * Renders the Nameless Champion through an AzEntityRendererConfig with a fixed geo model and a
 * texture chosen per entity from its state. The translucent render type repeats the same texture
 * choice. Before rendering continues, the render entry advances the animatable's animations, which
 * come from an AnimatorNamelessChampion made by the animator provider. The shadow radius is 0.4.
 */
package com.alveza.helios.client.entity.render;

import com.alveza.helios.common.entity.entities.boss.AnimatorNamelessChampion;
import com.alveza.helios.common.entity.entities.boss.EntityNamelessChampion;

import java.util.function.Function;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;
import mod.azure.azurelib.render.vertex.RenderType;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderNamelessChampion extends AzEntityRenderer<EntityNamelessChampion>
{
	/** the identifiers of textures */
    private static final ResourceLocation TEXTURE = new ResourceLocation("helios", "textures/entity/nameless_champion.png");
    private static final ResourceLocation TEXTURE_SLEEP = new ResourceLocation("helios", "textures/entity/nameless_champion_sleep.png");
    private static final ResourceLocation TEXTURE_GREEDY = new ResourceLocation("helios", "textures/entity/nameless_champion_greed.png");
    /** the identifier of the model */
    private static final ResourceLocation MODEL_RESLOC = new ResourceLocation("helios", "geo/entity/champion/geo.nameless_champion.json");

    public RenderNamelessChampion(RenderManager renderManager) {
        // Sleep mode is checked before greed, so an entity that is both sleeping and greedy gets
        // the sleep texture; one that is neither gets the default.
        super(AzEntityRendererConfig.builder(
                    (Function<EntityNamelessChampion, ResourceLocation>) (entity) -> MODEL_RESLOC, (Function<EntityNamelessChampion, ResourceLocation>) (entity) -> entity.isSleepMode() ? TEXTURE_SLEEP : entity.isGreedy() ? TEXTURE_GREEDY : TEXTURE)
                // One render type, made per frame with the same texture choice; a later call
                // would replace an earlier one.
                .setRenderType(entity -> RenderType.entityTranslucent(entity.isSleepMode() ? TEXTURE_SLEEP : entity.isGreedy() ? TEXTURE_GREEDY : TEXTURE))

                .addRenderLayer(new AzAutoGlowingLayer<>())
        		.setRenderEntry(contextPipeline -> {
        	        // Animations are updated on each render entry, and the same pipeline is
        	        // returned unchanged so later stages draw the updated pose.
        	        contextPipeline.animatable().updateAnimations();
        	        return contextPipeline;
        	    })
                .setAnimatorProvider(AnimatorNamelessChampion::new)

                .addRenderLayer(new AzAutoGlowingLayer<>())

                .setShadowRadius(0.4f)
                .build(),
            renderManager);
    }
}
