package net.minecraft.util;

import java.util.Locale;

import net.minecraft.util.math.MathHelper;

/** Stand-in for Minecraft 1.12.2's EnumFacing: the six block faces. */
public enum EnumFacing implements IStringSerializable {
    DOWN(0, 0, -1, 0, -1),
    UP(1, 0, 1, 0, -1),
    NORTH(2, 0, 0, -1, 2),
    SOUTH(3, 0, 0, 1, 0),
    WEST(4, -1, 0, 0, 1),
    EAST(5, 1, 0, 0, 3);

    public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    private final int x;
    private final int y;
    private final int z;
    private final int horizontalIndex;

    EnumFacing(int index, int x, int y, int z, int horizontalIndex) {
        this.index = index;
        this.x = x;
        this.y = y;
        this.z = z;
        this.horizontalIndex = horizontalIndex;
    }

    public int func_176745_a() { return index; }
    public int func_82601_c() { return x; }
    public int func_96559_d() { return y; }
    public int func_82599_e() { return z; }

    /** The yaw, in degrees, of a horizontal face. */
    public float func_185119_l() {
        return (float) ((horizontalIndex & 3) * 90);
    }

    public Axis func_176740_k() {
        return x != 0 ? Axis.X : (y != 0 ? Axis.Y : Axis.Z);
    }

    public static EnumFacing func_82600_a(int index) {
        return values()[Math.abs(index % 6)];
    }

    public static EnumFacing func_176731_b(int horizontalIndex) {
        return field_176754_o[Math.abs(horizontalIndex % 4)];
    }

    /** The horizontal face an entity with this yaw in degrees looks toward. */
    public static EnumFacing func_176733_a(double yaw) {
        return func_176731_b(MathHelper.func_76128_c(yaw / 90.0D + 0.5D) & 3);
    }

    @Override
    public String func_176610_l() {
        return name().toLowerCase(Locale.ROOT);
    }

    public enum Axis implements IStringSerializable {
        X, Y, Z;

        @Override
        public String func_176610_l() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
