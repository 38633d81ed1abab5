package mod.azure.azurelib.render.vertex;

import net.minecraft.util.ResourceLocation;

/** Stand-in for AzureLib's RenderType: how a model is blended, with its texture. */
public final class RenderType {
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public ResourceLocation texture() {
        return texture;
    }

    public static RenderType entityTranslucent(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }
}
