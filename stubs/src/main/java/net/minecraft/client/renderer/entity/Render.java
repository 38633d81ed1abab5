package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.12.2's Render: draws one kind of entity (nothing is drawn here). */
public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;
    protected float field_76989_e;

    protected Render(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }

    @Nullable
    protected abstract ResourceLocation func_110775_a(T entity);

    public boolean func_177071_a(T entity, ICamera camera, double camX, double camY, double camZ) {
        // Only the frustum test on the box grown by 0.5. The camera coordinates are ignored, and
        // there is no render-range or ignoreFrustumCheck test as in the game.
        return camera.func_78546_a(entity.func_174813_aQ().func_186662_g(0.5D));
    }

    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    protected boolean func_180548_c(T entity) {
        ResourceLocation texture = func_110775_a(entity);
        if (texture == null) return false;
        func_110776_a(texture);
        return true;
    }

    public void func_110776_a(ResourceLocation texture) {
        field_76990_c.field_78724_e.func_110577_a(texture);
    }
}
