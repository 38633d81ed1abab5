/*
 * Draws the god beam model, whose texture steps through frames as field_70173_aa grows. Once a
 * render direction exists and the count is past 15, it also draws a beam along that direction, and
 * the beam gets narrower after 20. A vanilla dragon texture is bound before the beam is drawn, and
 * the model is drawn after the beam.
 */
package com.alveza.helios.client.entity.render;

import com.alveza.helios.client.entity.util.RenderUtil;
import com.alveza.helios.common.entity.entities.attacks.god_beam.AnimatorGodBeam;
import com.alveza.helios.common.entity.entities.attacks.god_beam.EntityGodBeam;
import com.alveza.helios.util.ModColors;

import java.util.function.Function;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;

import net.minecraft.client.renderer.entity.RenderDragon;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

public class RenderGodBeam extends AzEntityRenderer<EntityGodBeam> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("helios", "textures/entity/god_beam/god_beam.png");
    private static final ResourceLocation TEXTURE_ONE = new ResourceLocation("helios", "textures/entity/god_beam/god_beam_1.png");
    private static final ResourceLocation TEXTURE_TWO = new ResourceLocation("helios", "textures/entity/god_beam/god_beam_2.png");
    private static final ResourceLocation TEXTURE_THREE = new ResourceLocation("helios", "textures/entity/god_beam/god_beam_3.png");
    private static final ResourceLocation MODEL_RESLOC = new ResourceLocation("helios", "geo/entity/apostle/geo.god_beam.json");

    public RenderGodBeam(RenderManager renderManager) {
        super(
                AzEntityRendererConfig
                        .builder((Function<EntityGodBeam, ResourceLocation>) entityGodBeam -> MODEL_RESLOC,
                                (Function<EntityGodBeam, ResourceLocation>) entityGodBeam -> entityGodBeam.field_70173_aa < 5 ? TEXTURE_ONE : entityGodBeam.field_70173_aa < 10 && entityGodBeam.field_70173_aa >= 5 ? TEXTURE_TWO : entityGodBeam.field_70173_aa < 15 && entityGodBeam.field_70173_aa >= 10 ? TEXTURE_THREE : TEXTURE)
                        .addRenderLayer(new AzAutoGlowingLayer<>())
                        .setRenderEntry(contextPipeline -> {
                            contextPipeline.animatable().updateAnimations();
                            return contextPipeline;
                        })
                        .setAnimatorProvider(AnimatorGodBeam::new)
                        .addRenderLayer(new AzAutoGlowingLayer<>())
                        .setShadowRadius(0f).build(),
                renderManager);
    }

    @Override
    public void func_76986_a(EntityGodBeam entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Binds RenderDragon.field_110843_g through the render manager's texture manager, so that
        // texture is bound when the beam is drawn.
        field_76990_c.field_78724_e.func_110577_a(RenderDragon.field_110843_g);

        // Needs a direction that is set and a count of at least 16, the same tick the texture
        // settles on TEXTURE.
        if (entity.getRenderDirection() != null && entity.field_70173_aa > 15) {
            double scale = 1.0;
            // Worked sizes: from count 16 to 20 the scale is 1.0, giving a size of (3, 1, 3); from
            // 21 on it is 0.89, giving (2.67, 1, 2.67).
            if (entity.field_70173_aa > 20) {
                scale -= 0.11;
            }

            // The beam runs from the entity's func_174791_d position along the render direction,
            // placed at render-space x, y, z, in the MAELSTROM colour.
            RenderUtil.drawBeam(this.field_76990_c, entity.func_174791_d(), entity.getRenderDirection(), new Vec3d(x, y, z), ModColors.MAELSTROM, entity, partialTicks, new Vec3d(scale * 3, 1, scale * 3));
        }

        // The model is drawn after the beam, on top of it.
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }
}
