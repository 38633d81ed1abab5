package mod.azure.azurelib.render.item;

import javax.annotation.Nullable;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.impl.AzItemAnimator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for AzureLib's AzItemRenderer: drawing a stack gives the renderer's animator the
 * commands sent for that stack and binds the texture (nothing is drawn).
 */
public class AzItemRenderer extends TileEntityItemStackRenderer {
    private final AzItemRendererConfig config;
    @Nullable
    private final AzItemAnimator animator;

    public AzItemRenderer(AzItemRendererConfig config) {
        this.config = config;
        this.animator = config.createAnimator();
    }

    public AzItemRendererConfig getConfig() { return config; }

    @Nullable
    public AzItemAnimator getAnimator() { return animator; }

    @Override
    public void func_192838_a(ItemStack stack, float partialTicks) {
        if (animator != null) animator.animate(stack, AzCommand.sentFor(stack));
        ResourceLocation texture = config.textureLocation();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
    }
}
