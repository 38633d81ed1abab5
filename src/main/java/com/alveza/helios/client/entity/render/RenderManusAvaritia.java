/*
 * Draws the Manus Avaritia model, using the sleep texture while isSleepMode is true. An item layer
 * shows the stack held in its trader hand at the bone named "TradeJoint". The item is posed as a
 * third-person right-hand item, turned 90° about X, moved down 0.1 and scaled to three quarters.
 * Glow layers are added, there is no shadow, and animations are advanced before each draw.
 */
package com.alveza.helios.client.entity.render;

import com.alveza.helios.common.entity.entities.manus_avatiria.AnimatorManusAvaritia;
import com.alveza.helios.common.entity.entities.manus_avatiria.EntityManusAvaritia;

import java.util.UUID;
import java.util.function.Function;

import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;
import mod.azure.azurelib.render.layer.AzBlockAndItemLayer;
import mod.azure.azurelib.util.math.Vector3f;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class RenderManusAvaritia extends AzEntityRenderer<EntityManusAvaritia> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("helios", "textures/entity/manus_avaritia.png");
    private static final ResourceLocation TEXTURE_SLEEP = new ResourceLocation("helios", "textures/entity/manus_avaritia_sleep.png");
    private static final ResourceLocation MODEL_RESLOC = new ResourceLocation("helios", "geo/entity/manus/geo.manus_avaritia.json");

    public RenderManusAvaritia(RenderManager renderManager) {
        super(
                AzEntityRendererConfig
                        .builder((Function<EntityManusAvaritia, ResourceLocation>) entityManusAvaritia -> MODEL_RESLOC,
                                (Function<EntityManusAvaritia, ResourceLocation>) entityManusAvaritia -> entityManusAvaritia.isSleepMode() ? TEXTURE_SLEEP : TEXTURE)
                        .addRenderLayer(new AzAutoGlowingLayer<>())
                        .addRenderLayer(new AzBlockAndItemLayer<UUID, EntityManusAvaritia>() {
                            @Override
                            public ItemStack itemStackForBone(AzBone bone, EntityManusAvaritia animatable) {
                                // An exact, case-sensitive match with a bone name in the geometry
                                // file; renaming the bone there stops the item from showing.
                                if (bone.getName().equals("TradeJoint")) {
                                    // Whatever stack the entity holds in its HAND slot is drawn,
                                    // and the stack changes with the entity's own state.
                                    return animatable.getItemFromTraderHand(EntityManusAvaritia.TRADER_HAND.HAND);
                                }
                                // Every other bone gets no stack, so the layer draws an item on
                                // that joint only.
                                return null;
                            }

                            @Override
                            protected ItemCameraTransforms.TransformType getTransformTypeForStack(AzBone bone, ItemStack stack, EntityManusAvaritia animatable) {
                                // This transform type decides how the item model is posed before
                                // the transforms below are applied.
                                return ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
                            }

                            @Override
                            protected void renderItemForBone(AzRendererPipelineContext<UUID, EntityManusAvaritia> context, AzBone bone, ItemStack itemStack, EntityManusAvaritia animatable) {
                                // The rotation comes first, so the later translate and scale act
                                // in the rotated frame. The 0.1 shift therefore runs along the
                                // turned Y axis, not the world's vertical.
                                context.poseStack().mulPose(Vector3f.XP.rotationDegrees(90));

                                context.poseStack().mulPose(Vector3f.YP.rotationDegrees(0.0F));
                                context.poseStack().mulPose(Vector3f.ZP.rotationDegrees(0.0F));

                                context.poseStack().translate(0.0, -0.1, 0.0);
                                // Shrinks the item to 75% in every axis. These pose changes build
                                // up on the stack before the base class draws the item.
                                context.poseStack().scale(0.75F, 0.75F, 0.75F);
                                super.renderItemForBone(context, bone, itemStack, animatable);
                            }
                        })
                        .setRenderEntry(contextPipeline -> {
                            // Advances the entity's animation state before its model and item
                            // layer are drawn.
                            contextPipeline.animatable().updateAnimations();
                            return contextPipeline;
                        })
                        .setAnimatorProvider(AnimatorManusAvaritia::new)
                        .addRenderLayer(new AzAutoGlowingLayer<>())
                        .setShadowRadius(0f).build(),
                renderManager);
    }

}
