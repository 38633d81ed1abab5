package net.minecraft.client.renderer.vertex;

/** Stand-in for Minecraft 1.12.2's DefaultVertexFormats. */
public class DefaultVertexFormats {
    public static final VertexFormat field_181709_i = new VertexFormat("POSITION_TEX_COLOR");
    public static final VertexFormat field_181703_c = new VertexFormat("POSITION_TEX_NORMAL");
}
