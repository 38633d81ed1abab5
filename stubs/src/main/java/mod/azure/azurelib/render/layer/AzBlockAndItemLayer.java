package mod.azure.azurelib.render.layer;

import javax.annotation.Nullable;

import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.AzRendererPipelineContext;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

/** Stand-in for AzureLib's AzBlockAndItemLayer: draws the stack a bone holds. */
public abstract class AzBlockAndItemLayer<K, T> implements AzRenderLayer<K, T> {
    @Nullable
    public ItemStack itemStackForBone(AzBone bone, T animatable) {
        return null;
    }

    protected ItemCameraTransforms.TransformType getTransformTypeForStack(AzBone bone, ItemStack stack, T animatable) {
        return ItemCameraTransforms.TransformType.NONE;
    }

    /**
     * Empty in this stub, so no stack is drawn; in AzureLib this renders the stack at the bone.
     */
    protected void renderItemForBone(AzRendererPipelineContext<K, T> context, AzBone bone, ItemStack itemStack, T animatable) {
    }
}
