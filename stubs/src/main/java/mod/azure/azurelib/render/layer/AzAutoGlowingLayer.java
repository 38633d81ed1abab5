package mod.azure.azurelib.render.layer;

/** Stand-in for AzureLib's AzAutoGlowingLayer: the glow-mask pass (nothing is drawn here). */
public class AzAutoGlowingLayer<K, T> implements AzRenderLayer<K, T> {
}
