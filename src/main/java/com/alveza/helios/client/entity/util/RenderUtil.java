package com.alveza.helios.client.entity.util;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Draws beams from an entity's render position towards its render direction.
 */
@SideOnly(Side.CLIENT)
public class RenderUtil {

    /**
     * Every beam and laser is drawn at 0.8 alpha, whatever colour is passed.
     */
    private static final float ALPHA = 0.8F;

    /**
     * A beam in the texture bound before the call, scrolling along its length as the entity ages.
     */
    public static void drawBeam(RenderManager renderManager, Vec3d pos, Vec3d target, Vec3d renderXYZ, Vec3d color, Entity entity, float partialTicks, Vec3d size) {
        drawColumn(pos, target, renderXYZ, color, entity, partialTicks, size, true);
    }

    /**
     * A laser in flat colour, with no texture.
     */
    public static void drawLazer(RenderManager renderManager, Vec3d pos, Vec3d target, Vec3d renderXYZ, Vec3d color, Entity entity, float partialTicks, Vec3d size) {
        drawColumn(pos, target, renderXYZ, color, entity, partialTicks, size, false);
    }

    /**
     * A four-sided column from renderXYZ as long as target is from pos, pointing the same way.
     * size.x and size.z are its widths and size.y scales its length.
     */
    private static void drawColumn(Vec3d pos, Vec3d target, Vec3d renderXYZ, Vec3d color, Entity entity, float partialTicks, Vec3d size, boolean textured) {
        // Only the direction and length of target - pos are used; the column is placed at
        // renderXYZ.
        Vec3d dir = target.func_178788_d(pos);
        double distance = pos.func_72438_d(target);
        // Example: target 10 blocks from pos with size.y 0.5 draws a column 5 blocks long.
        double length = distance * size.field_72448_b;
        double w = size.field_72450_a / 2;
        double d = size.field_72449_c / 2;
        // Turning about y and then about x points the column's +y axis along dir.
        float yaw = (float) Math.toDegrees(Math.atan2(dir.field_72450_a, dir.field_72449_c));
        // Level beams give 90 and straight up gives 0; dividing by distance turns dir.y into the
        // cosine.
        float pitch = (float) Math.toDegrees(Math.acos(dir.field_72448_b / distance));
        // The texture slides one repeat along the beam every 20 ticks.
        double v = -(entity.field_70173_aa + partialTicks) * 0.05;

        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(renderXYZ.field_72450_a, renderXYZ.field_72448_b, renderXYZ.field_72449_c);
        GlStateManager.func_179114_b(yaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(pitch, 1.0F, 0.0F, 0.0F);
        // Each switch made here is set back after drawing, so the next renderer finds the state as
        // before.
        GlStateManager.func_179140_f();
        GlStateManager.func_179129_p();
        // Only the laser switches texturing off; the beam draws from whatever texture is bound.
        if (!textured) {
            GlStateManager.func_179090_x();
        }

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
        // The four corners of the cross-section, walked in order so each side runs from one corner
        // to the next.
        double[][] corners = {{-w, -d}, {w, -d}, {w, d}, {-w, d}};
        for (int i = 0; i < 4; i++) {
            double[] a = corners[i];
            double[] b = corners[(i + 1) % 4];
            vertex(buffer, a[0], 0, a[1], 0, v, color);
            // V grows with length, so the texture repeats once per block of column.
            vertex(buffer, a[0], length, a[1], 0, v + length, color);
            vertex(buffer, b[0], length, b[1], 1, v + length, color);
            vertex(buffer, b[0], 0, b[1], 1, v, color);
        }
        tessellator.func_78381_a();

        if (!textured) {
            GlStateManager.func_179098_w();
        }
        GlStateManager.func_179089_o();
        GlStateManager.func_179145_e();
        // Pops the matrix pushed above, undoing the move and both turns.
        GlStateManager.func_179121_F();
    }

    private static void vertex(BufferBuilder buffer, double x, double y, double z, double u, double v, Vec3d color) {
        buffer.func_181662_b(x, y, z).func_187315_a(u, v).func_181666_a((float) color.field_72450_a, (float) color.field_72448_b, (float) color.field_72449_c, ALPHA).func_181675_d();
    }
}
