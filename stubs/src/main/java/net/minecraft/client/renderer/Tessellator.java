package net.minecraft.client.renderer;

/** Stand-in for Minecraft 1.12.2's Tessellator: "draws" its buffer by counting the vertices drawn. */
public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();

    private final BufferBuilder buffer = new BufferBuilder();

    /** Vertices drawn so far, for reading back. */
    public long drawnVertices;

    public static Tessellator func_178181_a() { return INSTANCE; }

    public BufferBuilder func_178180_c() { return buffer; }

    public void func_78381_a() { drawnVertices += buffer.finish(); }
}
