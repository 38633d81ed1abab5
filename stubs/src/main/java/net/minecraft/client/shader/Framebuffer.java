package net.minecraft.client.shader;

/** Stand-in for Minecraft 1.12.2's Framebuffer: no stencil here. */
public class Framebuffer {
    /** Forge: whether the stencil buffer is on. */
    public boolean isStencilEnabled() { return false; }
}
