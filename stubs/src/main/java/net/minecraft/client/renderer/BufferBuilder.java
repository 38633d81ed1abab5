package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Stand-in for Minecraft 1.12.2's BufferBuilder: counts the vertices put in it (nothing is drawn). */
public class BufferBuilder {
    private int vertexCount;
    private boolean isDrawing;

    public void func_181668_a(int glMode, VertexFormat format) {
        if (isDrawing) throw new IllegalStateException("Already building!");
        isDrawing = true;
        vertexCount = 0;
    }

    /**
     * Position, texture, colour and normal are dropped; only func_181675_d changes the count.
     */
    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }
    public BufferBuilder func_187315_a(double u, double v) { return this; }
    public BufferBuilder func_181666_a(float r, float g, float b, float a) { return this; }
    public BufferBuilder func_181663_c(float x, float y, float z) { return this; }

    public void func_181675_d() {
        if (!isDrawing) throw new IllegalStateException("Not building!");
        vertexCount++;
    }

    int finish() {
        if (!isDrawing) throw new IllegalStateException("Not building!");
        isDrawing = false;
        return vertexCount;
    }
}
