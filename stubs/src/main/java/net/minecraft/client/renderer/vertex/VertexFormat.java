package net.minecraft.client.renderer.vertex;

/** Stand-in for Minecraft 1.12.2's VertexFormat: a named vertex layout. */
public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }
}
