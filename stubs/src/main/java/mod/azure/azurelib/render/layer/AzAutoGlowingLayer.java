package mod.azure.azurelib.render.layer;

import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.AzRendererPipelineContext;

/** Stand-in for AzureLib's AzAutoGlowingLayer: the glow-mask pass (nothing is drawn here). */
public class AzAutoGlowingLayer<K, T> implements AzRenderLayer<K, T> {
    @Override
    public void renderForBone(AzRendererPipelineContext<K, T> context, AzBone bone) {
    }
}
