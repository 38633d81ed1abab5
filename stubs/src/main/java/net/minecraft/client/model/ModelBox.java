package net.minecraft.client.model;

import net.minecraft.client.renderer.BufferBuilder;

/** Stand-in for Minecraft 1.12.2's ModelBox: a textured cuboid of six faces. */
public class ModelBox {
    public final float field_78252_a;
    public final float field_78250_b;
    public final float field_78251_c;
    public final float field_78248_d;
    public final float field_78249_e;
    public final float field_78246_f;

    /**
     * texU, texV and mirror are ignored. In the game, mirror swaps the two x bounds; here the
     * first three fields always hold the low corner. For example, x -4, dx 8 and delta 0.5 give
     * -4.5 and 4.5.
     */
    public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {
        this.field_78252_a = x - delta;
        this.field_78250_b = y - delta;
        this.field_78251_c = z - delta;
        this.field_78248_d = x + dx + delta;
        this.field_78249_e = y + dy + delta;
        this.field_78246_f = z + dz + delta;
    }

    /** Puts its six faces, four corners each, in the buffer. */
    public void func_178780_a(BufferBuilder buffer, float scale) {
        float[][] corners = {
                {field_78252_a, field_78250_b, field_78251_c}, {field_78248_d, field_78250_b, field_78251_c}, {field_78248_d, field_78249_e, field_78251_c}, {field_78252_a, field_78249_e, field_78251_c},
                {field_78252_a, field_78250_b, field_78246_f}, {field_78248_d, field_78250_b, field_78246_f}, {field_78248_d, field_78249_e, field_78246_f}, {field_78252_a, field_78249_e, field_78246_f}};
        int[][] faces = {{0, 1, 2, 3}, {5, 4, 7, 6}, {4, 0, 3, 7}, {1, 5, 6, 2}, {3, 2, 6, 7}, {4, 5, 1, 0}};
        for (int[] face : faces) {
            // Every vertex gets texture 0,0 and normal 0,0,0 instead of the game's per-face
            // values, so only the vertex count reaches the buffer.
            for (int i : face) buffer.func_181662_b(corners[i][0] * scale, corners[i][1] * scale, corners[i][2] * scale).func_187315_a(0, 0).func_181663_c(0, 0, 0).func_181675_d();
        }
    }
}
