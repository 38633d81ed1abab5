package mod.azure.azurelib.render.layer;

import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.AzRendererPipelineContext;

/** Stand-in for AzureLib's AzRenderLayer: extra drawing per bone of a render pass. */
public interface AzRenderLayer<K, T> {
    void renderForBone(AzRendererPipelineContext<K, T> context, AzBone bone);
}
