/*
 * Draws the champion AOE model with glow and no shadow. Once the entity has a render direction and
 * field_70173_aa is above 15, it also draws a laser toward that direction. All drawing happens
 * between paired GL state calls that switch on alpha blending with a white color and switch it off
 * again afterwards.
 */
package com.alveza.helios.client.entity.render;

import com.alveza.helios.client.entity.animation.AnimatorChampionAOE;
import com.alveza.helios.client.entity.util.RenderUtil;
import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;
import com.alveza.helios.util.ModColors;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

public class RenderChampionAOE extends AzEntityRenderer<EntityChampionAOE> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("helios", "textures/entity/champion_aoe.png");
    private static final ResourceLocation MODEL_RESLOC = new ResourceLocation("helios", "geo/entity/champion/geo.champion_aoe.json");

    public RenderChampionAOE(RenderManager renderManager) {
        super(
                AzEntityRendererConfig
                        .<EntityChampionAOE>builder(MODEL_RESLOC, TEXTURE)
                        .addRenderLayer(new AzAutoGlowingLayer<>())
                        .setRenderEntry(contextPipeline -> {
                            contextPipeline.animatable().updateAnimations();
                            return contextPipeline;
                        })
                        .setAnimatorProvider(AnimatorChampionAOE::new)
                        .addRenderLayer(new AzAutoGlowingLayer<>())
                        .setShadowRadius(0f).build(),
                renderManager);
    }
    @Override
    public void func_76986_a(EntityChampionAOE entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.func_179108_z();
        GlStateManager.func_179147_l();
        // White with full alpha leaves the laser's own colour and alpha as given.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        // Standard alpha blending, so the laser and the model mix with what is already drawn
        // behind them.
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        // The direction stays null until one is set, and the count must pass 15, so nothing extra
        // is drawn before the first set direction or before count 16.
        if (entity.getRenderDirection() != null && entity.field_70173_aa > 15) {
            double scale = 1.0;
            if (entity.field_70173_aa > 20) {
                scale -= 0.11;
            }

            // The laser runs from the Vec3d returned by func_174791_d along the render direction,
            // placed at render-space x, y, z, with the MAELSTROM colour and a fixed size vector of
            // (4, 1, 4).
            RenderUtil.drawLazer(this.field_76990_c, entity.func_174791_d(), entity.getRenderDirection(), new Vec3d(x, y, z), ModColors.MAELSTROM, entity, partialTicks, new Vec3d(4, 1, 4));
        }
        // The model is drawn while blending is still on, so it is blended too.
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
        // Closes the state opened at the start, in reverse order.
        GlStateManager.func_179084_k();
        GlStateManager.func_179133_A();
    }
}
