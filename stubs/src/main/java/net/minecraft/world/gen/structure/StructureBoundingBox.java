package net.minecraft.world.gen.structure;

import net.minecraft.nbt.NBTTagIntArray;
import net.minecraft.util.math.Vec3i;

/** Stand-in for Minecraft 1.12.2's StructureBoundingBox: an int box, both ends included. */
public class StructureBoundingBox {
    public int field_78897_a;
    public int field_78895_b;
    public int field_78896_c;
    public int field_78893_d;
    public int field_78894_e;
    public int field_78892_f;

    public StructureBoundingBox() {
    }

    /**
     * Minecraft leaves every value at zero unless the array has exactly six entries, while this
     * stub throws on fewer than six.
     */
    public StructureBoundingBox(int[] coords) {
        this(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
    }

    /**
     * This stub orders each axis with min and max, while Minecraft's six-int constructor stores
     * the values as given.
     */
    public StructureBoundingBox(int x1, int y1, int z1, int x2, int y2, int z2) {
        this.field_78897_a = Math.min(x1, x2);
        this.field_78895_b = Math.min(y1, y2);
        this.field_78896_c = Math.min(z1, z2);
        this.field_78893_d = Math.max(x1, x2);
        this.field_78894_e = Math.max(y1, y2);
        this.field_78892_f = Math.max(z1, z2);
    }

    /** An empty box that any other box expands. */
    public static StructureBoundingBox func_78887_a() {
        StructureBoundingBox box = new StructureBoundingBox();
        box.field_78897_a = box.field_78895_b = box.field_78896_c = Integer.MAX_VALUE;
        box.field_78893_d = box.field_78894_e = box.field_78892_f = Integer.MIN_VALUE;
        return box;
    }

    public boolean func_175898_b(Vec3i v) {
        return v.func_177958_n() >= field_78897_a && v.func_177958_n() <= field_78893_d && v.func_177952_p() >= field_78896_c && v.func_177952_p() <= field_78892_f && v.func_177956_o() >= field_78895_b && v.func_177956_o() <= field_78894_e;
    }

    public boolean func_78884_a(StructureBoundingBox o) {
        return field_78893_d >= o.field_78897_a && field_78897_a <= o.field_78893_d && field_78892_f >= o.field_78896_c && field_78896_c <= o.field_78892_f && field_78894_e >= o.field_78895_b && field_78895_b <= o.field_78894_e;
    }

    public void func_78888_b(StructureBoundingBox o) {
        field_78897_a = Math.min(field_78897_a, o.field_78897_a);
        field_78895_b = Math.min(field_78895_b, o.field_78895_b);
        field_78896_c = Math.min(field_78896_c, o.field_78896_c);
        field_78893_d = Math.max(field_78893_d, o.field_78893_d);
        field_78894_e = Math.max(field_78894_e, o.field_78894_e);
        field_78892_f = Math.max(field_78892_f, o.field_78892_f);
    }

    public NBTTagIntArray func_151535_h() {
        return new NBTTagIntArray(new int[]{field_78897_a, field_78895_b, field_78896_c, field_78893_d, field_78894_e, field_78892_f});
    }
}
