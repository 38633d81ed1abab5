package net.minecraft.util.math;

import java.util.Random;
import java.util.UUID;

/** Stand-in for Minecraft 1.12.2's MathHelper: plain math helpers. */
public class MathHelper {
    /**
     * Exact Math.sin; Minecraft reads a 65536-entry table, so results differ slightly, as with cos
     * below.
     */
    public static float func_76126_a(float v) { return (float) Math.sin(v); }
    public static float func_76134_b(float v) { return (float) Math.cos(v); }
    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
    public static int func_76128_c(double v) { return (int) Math.floor(v); }
    public static int func_76143_f(double v) { return (int) Math.ceil(v); }
    public static int func_76123_f(float v) { return (int) Math.ceil(v); }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : (v > max ? max : v); }
    public static double func_151237_a(double v, double min, double max) { return v < min ? min : (v > max ? max : v); }
    /**
     * Exact; Minecraft uses a table-based approximation.
     */
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }

    /** Random int from min to max, both included; min when max is not above it. */
    public static int func_76136_a(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    /** Wraps an angle in degrees into [-180, 180). */
    public static float func_76142_g(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) angle -= 360.0F;
        if (angle < -180.0F) angle += 360.0F;
        return angle;
    }

    public static UUID func_180182_a(Random rand) {
        return new UUID(rand.nextLong() & -61441L | 16384L, rand.nextLong() & 4611686018427387903L | Long.MIN_VALUE);
    }
}
