package mod.azure.azurelib.render.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import mod.azure.azurelib.render.layer.AzRenderLayer;
import mod.azure.azurelib.render.vertex.RenderType;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Stand-in for AzureLib's AzEntityRendererConfig: the model, texture, animator, layers and entry of a renderer. */
public class AzEntityRendererConfig<T extends Entity> {
    private final Function<T, ResourceLocation> modelLocation;
    private final Function<T, ResourceLocation> textureLocation;
    private final Function<AzRendererPipelineContext<UUID, T>, AzRendererPipelineContext<UUID, T>> renderEntry;
    @Nullable
    private final Supplier<? extends AzAnimator<T>> animatorProvider;
    /**
     * Kept but never read in this stub, so no layer runs; in AzureLib the renderer applies its
     * layers during a render pass.
     */
    private final List<AzRenderLayer<UUID, T>> renderLayers;
    @Nullable
    private final Function<T, RenderType> renderType;
    private final float shadowRadius;

    private AzEntityRendererConfig(Builder<T> b) {
        this.modelLocation = b.modelLocation;
        this.textureLocation = b.textureLocation;
        this.renderEntry = b.renderEntry;
        this.animatorProvider = b.animatorProvider;
        this.renderLayers = new ArrayList<>(b.renderLayers);
        this.renderType = b.renderType;
        this.shadowRadius = b.shadowRadius;
    }

    public static <T extends Entity> Builder<T> builder(ResourceLocation modelLocation, ResourceLocation textureLocation) {
        return new Builder<>(e -> modelLocation, e -> textureLocation);
    }

    public static <T extends Entity> Builder<T> builder(Function<T, ResourceLocation> modelLocation, Function<T, ResourceLocation> textureLocation) {
        return new Builder<>(modelLocation, textureLocation);
    }

    public ResourceLocation modelLocation(T entity) { return modelLocation.apply(entity); }
    public ResourceLocation textureLocation(T entity) { return textureLocation.apply(entity); }
    /** The texture the model is drawn with: the render type's when one is set, else the config's texture. */
    public ResourceLocation drawnTexture(T entity) { return renderType == null ? textureLocation(entity) : renderType.apply(entity).texture(); }
    public AzRendererPipelineContext<UUID, T> renderEntry(AzRendererPipelineContext<UUID, T> context) { return renderEntry.apply(context); }

    @Nullable
    public AzAnimator<T> createAnimator() { return animatorProvider == null ? null : animatorProvider.get(); }

    public float shadowRadius() { return shadowRadius; }

    /** Builds a config step by step. */
    public static class Builder<T extends Entity> {
        private final Function<T, ResourceLocation> modelLocation;
        private final Function<T, ResourceLocation> textureLocation;
        private Function<AzRendererPipelineContext<UUID, T>, AzRendererPipelineContext<UUID, T>> renderEntry = c -> c;
        private Supplier<? extends AzAnimator<T>> animatorProvider;
        private final List<AzRenderLayer<UUID, T>> renderLayers = new ArrayList<>();
        private Function<T, RenderType> renderType;
        private float shadowRadius;

        Builder(Function<T, ResourceLocation> modelLocation, Function<T, ResourceLocation> textureLocation) {
            this.modelLocation = modelLocation;
            this.textureLocation = textureLocation;
        }

        public Builder<T> addRenderLayer(AzRenderLayer<UUID, T> layer) {
            renderLayers.add(layer);
            return this;
        }

        public Builder<T> setRenderEntry(Function<AzRendererPipelineContext<UUID, T>, AzRendererPipelineContext<UUID, T>> entry) {
            renderEntry = entry;
            return this;
        }

        public Builder<T> setAnimatorProvider(Supplier<? extends AzAnimator<T>> provider) {
            animatorProvider = provider;
            return this;
        }

        /** Sets the one render type; a later call replaces an earlier one. */
        public Builder<T> setRenderType(RenderType type) {
            return setRenderType(e -> type);
        }

        public Builder<T> setRenderType(Function<T, RenderType> type) {
            renderType = type;
            return this;
        }

        public Builder<T> setShadowRadius(float radius) {
            shadowRadius = radius;
            return this;
        }

        public AzEntityRendererConfig<T> build() {
            return new AzEntityRendererConfig<>(this);
        }
    }
}
