package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;

/** Stand-in for Minecraft 1.12.2's ModelRenderer: a posed part with boxes and child parts. */
public class ModelRenderer {
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78806_j = true;
    public boolean field_78807_k;
    public List<ModelBox> field_78804_l = new ArrayList<>();
    public List<ModelRenderer> field_78805_m;
    private final ModelBase baseModel;

    public ModelRenderer(ModelBase model) {
        this.baseModel = model;
        model.field_78092_r.add(this);
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_78792_a(ModelRenderer child) {
        if (field_78805_m == null) field_78805_m = new ArrayList<>();
        field_78805_m.add(child);
    }

    /** Draws its boxes, then its children, in its pose. */
    public void func_78785_a(float scale) {
        if (field_78807_k || !field_78806_j) return;
        GlStateManager.func_179094_E();
        // Only the rotation point is applied. The three angle fields are kept but never turned,
        // unlike the game, which rotates about Z, then Y, then X.
        GlStateManager.func_179109_b(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        // Builds and draws the boxes on every call, where the game compiles them once into a
        // display list.
        buffer.func_181668_a(7, net.minecraft.client.renderer.vertex.DefaultVertexFormats.field_181703_c);
        for (ModelBox box : field_78804_l) box.func_178780_a(buffer, scale);
        tessellator.func_78381_a();
        if (field_78805_m != null) for (ModelRenderer child : field_78805_m) child.func_78785_a(scale);
        GlStateManager.func_179121_F();
    }
}
