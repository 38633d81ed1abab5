package mod.azure.azurelib.render.layer;

/** Stand-in for AzureLib's AzRenderLayer: extra drawing per bone of a render pass. */
public interface AzRenderLayer<K, T> {
}
