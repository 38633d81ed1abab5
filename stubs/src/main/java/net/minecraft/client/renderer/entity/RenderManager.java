package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/** Stand-in for Minecraft 1.12.2's RenderManager: the renderer of each entity class, made from the registered factories. */
public class RenderManager {
    public final TextureManager field_78724_e;
    private final Map<Class<? extends Entity>, Render<? extends Entity>> entityRenderMap = new HashMap<>();

    public RenderManager(TextureManager textureManager) {
        this.field_78724_e = textureManager;
    }

    /** The renderer for the entity's class or its nearest registered superclass. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        for (Class<?> c = entity.getClass(); c != null && Entity.class.isAssignableFrom(c); c = c.getSuperclass()) {
            Class<? extends Entity> key = (Class<? extends Entity>) c;
            Render<? extends Entity> render = entityRenderMap.get(key);
            if (render == null) {
                // Renderers are made from the registered factories on first lookup, where the game
                // builds them all up front. A hit on a superclass is stored under that superclass,
                // not under the entity's own class.
                render = RenderingRegistry.createRenderer(key, this);
                if (render != null) entityRenderMap.put(key, render);
            }
            if (render != null) return (Render<T>) render;
        }
        return null;
    }

    public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
        Render<Entity> render = func_78713_a(entity);
        if (render != null) render.func_76986_a(entity, x, y, z, yaw, partialTicks);
    }
}
