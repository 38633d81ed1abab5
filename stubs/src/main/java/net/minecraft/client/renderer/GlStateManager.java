package net.minecraft.client.renderer;

/** Stand-in for Minecraft 1.12.2's GlStateManager: GL state calls, which do nothing here. */
public class GlStateManager {
    public static void func_179094_E() { }
    public static void func_179121_F() { }
    public static void func_179137_b(double x, double y, double z) { }
    public static void func_179109_b(float x, float y, float z) { }
    public static void func_179114_b(float angle, float x, float y, float z) { }
    public static void func_179152_a(float x, float y, float z) { }
    public static void func_179131_c(float r, float g, float b, float a) { }
    public static void func_179147_l() { }
    public static void func_179084_k() { }
    public static void func_179108_z() { }
    public static void func_179133_A() { }
    public static void func_179141_d() { }
    public static void func_179092_a(int func, float ref) { }
    public static void func_179132_a(boolean flag) { }
    public static void func_179135_a(boolean r, boolean g, boolean b, boolean a) { }
    public static void func_179086_m(int mask) { }
    public static void func_179140_f() { }
    public static void func_179145_e() { }
    public static void func_179129_p() { }
    public static void func_179089_o() { }
    public static void func_179090_x() { }
    public static void func_179098_w() { }
    public static void func_187401_a(SourceFactor src, DestFactor dst) { }

    public enum SourceFactor { SRC_ALPHA }

    public enum DestFactor { ONE_MINUS_SRC_ALPHA }
}
