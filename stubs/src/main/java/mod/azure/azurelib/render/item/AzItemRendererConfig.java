package mod.azure.azurelib.render.item;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import mod.azure.azurelib.animation.impl.AzItemAnimator;

import net.minecraft.util.ResourceLocation;

/** Stand-in for AzureLib's AzItemRendererConfig: an item renderer's model, texture and animator. */
public class AzItemRendererConfig {
    private final ResourceLocation modelLocation;
    private final ResourceLocation textureLocation;
    @Nullable
    private final Supplier<? extends AzItemAnimator> animatorProvider;

    private AzItemRendererConfig(Builder b) {
        this.modelLocation = b.modelLocation;
        this.textureLocation = b.textureLocation;
        this.animatorProvider = b.animatorProvider;
    }

    public static Builder builder(ResourceLocation modelLocation, ResourceLocation textureLocation) {
        return new Builder(modelLocation, textureLocation);
    }

    public ResourceLocation modelLocation() { return modelLocation; }
    public ResourceLocation textureLocation() { return textureLocation; }

    @Nullable
    public AzItemAnimator createAnimator() { return animatorProvider == null ? null : animatorProvider.get(); }

    /** Builds a config. */
    public static class Builder {
        private final ResourceLocation modelLocation;
        private final ResourceLocation textureLocation;
        private Supplier<? extends AzItemAnimator> animatorProvider;

        Builder(ResourceLocation modelLocation, ResourceLocation textureLocation) {
            this.modelLocation = modelLocation;
            this.textureLocation = textureLocation;
        }

        public Builder setAnimatorProvider(Supplier<? extends AzItemAnimator> provider) {
            animatorProvider = provider;
            return this;
        }

        public AzItemRendererConfig build() {
            return new AzItemRendererConfig(this);
        }
    }
}
