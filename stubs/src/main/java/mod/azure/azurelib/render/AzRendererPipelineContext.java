package mod.azure.azurelib.render;

/** Stand-in for AzureLib's AzRendererPipelineContext: what one render pass draws, and its pose. */
public class AzRendererPipelineContext<K, T> {
    private final T animatable;
    private final AzPoseStack poseStack = new AzPoseStack();

    public AzRendererPipelineContext(T animatable) {
        this.animatable = animatable;
    }

    public T animatable() { return animatable; }

    public AzPoseStack poseStack() { return poseStack; }
}
