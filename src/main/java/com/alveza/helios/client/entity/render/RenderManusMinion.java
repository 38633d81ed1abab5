/*
 * Renders EntityManusMinion with a ModelManusMinion built from fixed model and texture paths, plus
 * a GeoSpecificGlow layer. It opts out of the held-item, held-block and per-bone texture hooks
 * that RenderGeoExtended offers.
 */
package com.alveza.helios.client.entity.render;

import com.alveza.helios.client.entity.base.RenderGeoExtended;
import com.alveza.helios.client.entity.base.layer.GeoSpecificGlow;
import com.alveza.helios.client.entity.model.ModelManusMinion;
import com.alveza.helios.common.entity.entities.EntityManusMinion;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class RenderManusMinion extends RenderGeoExtended<EntityManusMinion>
{
    /**
     * The model uses this path as its default texture.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("helios", "textures/entity/manus_minion.png");
    private static final ResourceLocation MODEL_RESLOC = new ResourceLocation("helios", "geo/entity/manus/geo.manus_minion.json");

    public RenderManusMinion(RenderManager renderManager)
    {
        // The string manus_minion is the entity name given to the model alongside the two paths.
        super(renderManager, new ModelManusMinion(MODEL_RESLOC, TEXTURE, "manus_minion"));

        // The glow layer is built with the TEXTURE_GETTER and MODEL_ID_GETTER inherited from
        // RenderGeoExtended, not with the fixed paths above.
        this.addLayer(new GeoSpecificGlow<>(this, TEXTURE_GETTER, MODEL_ID_GETTER));

    }

    /**
     * No bone ever holds an item or block: both lookups return null, the camera transform is null,
     * and the pre- and post-render hooks for items and blocks do nothing.
     */
    @Override
    @Nullable
    protected ItemStack getHeldItemForBone(String boneName, EntityManusMinion currentEntity){ return null; }

    @Override
    protected ItemCameraTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        return null;
    }

    @Override
    @Nullable
    protected IBlockState getHeldBlockForBone(String boneName, EntityManusMinion currentEntity){ return null; }

    @Override
    protected void preRenderItem(ItemStack item, String boneName, EntityManusMinion currentEntity) { }

    @Override
    protected void preRenderBlock(IBlockState block, String boneName, EntityManusMinion currentEntity) { }

    @Override
    protected void postRenderItem(ItemStack item, String boneName, EntityManusMinion currentEntity) { }

    @Override
    protected void postRenderBlock(IBlockState block, String boneName, EntityManusMinion currentEntity) { }

    /**
     * No bone gets its own texture path; null is returned for every bone name.
     */
    @Nullable
    @Override
    protected ResourceLocation getTextureForBone(String boneName, EntityManusMinion currentEntity)
    {
        return null;
    }
}
