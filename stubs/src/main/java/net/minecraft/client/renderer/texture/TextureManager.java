package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for Minecraft 1.12.2's TextureManager: binding reads the texture's file from
 * assets/<domain>/<path>; it keeps the last bound texture and the names of missing files.
 */
public class TextureManager {
    public ResourceLocation lastBound;
    public final Set<ResourceLocation> missingTextures = new LinkedHashSet<>();
    public final List<ResourceLocation> boundTextures = new ArrayList<>();

    public void func_110577_a(ResourceLocation resource) {
        lastBound = resource;
        boundTextures.add(resource);
        String path = "assets/" + resource.func_110624_b() + "/" + resource.func_110623_a();
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) missingTextures.add(resource);
        } catch (IOException e) {
            missingTextures.add(resource);
        }
    }
}
