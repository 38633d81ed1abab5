package mod.azure.azurelib.render.entity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.render.AzRendererPipelineContext;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for AzureLib's AzEntityRenderer. A render pass runs the config's entry, gives each
 * entity its own animator (made once from the provider) the commands sent for that entity, binds
 * the texture the config draws with and reads the model file; it keeps what it used (no drawing).
 */
public abstract class AzEntityRenderer<T extends Entity> extends Render<T> {
    private final AzEntityRendererConfig<T> config;
    private final Map<T, AzAnimator<T>> animators = new WeakHashMap<>();

    @Nullable
    public ResourceLocation lastTexture;
    @Nullable
    public ResourceLocation lastModel;
    public boolean lastModelMissing;

    protected AzEntityRenderer(AzEntityRendererConfig<T> config, RenderManager renderManager) {
        super(renderManager);
        this.config = config;
        this.field_76989_e = config.shadowRadius();
    }

    @Override
    protected ResourceLocation func_110775_a(T entity) {
        return config.textureLocation(entity);
    }

    @Nullable
    public AzAnimator<T> getAnimator(T entity) {
        return animators.get(entity);
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        AzRendererPipelineContext<UUID, T> context = config.renderEntry(new AzRendererPipelineContext<>(entity));
        AzAnimator<T> animator = animators.get(entity);
        if (animator == null) {
            animator = config.createAnimator();
            if (animator != null) animators.put(entity, animator);
        }
        if (animator != null) animator.animate(entity, AzCommand.sentFor(entity));
        lastTexture = config.drawnTexture(entity);
        func_110776_a(lastTexture);
        lastModel = config.modelLocation(entity);
        lastModelMissing = !exists(lastModel);
        super.func_76986_a(context.animatable(), x, y, z, entityYaw, partialTicks);
    }

    static boolean exists(ResourceLocation location) {
        try (InputStream in = AzEntityRenderer.class.getClassLoader().getResourceAsStream("assets/" + location.func_110624_b() + "/" + location.func_110623_a())) {
            return in != null;
        } catch (IOException e) {
            return false;
        }
    }
}
