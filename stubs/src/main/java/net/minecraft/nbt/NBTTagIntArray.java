package net.minecraft.nbt;

import java.util.Arrays;

/** Stand-in for Minecraft 1.12.2's NBTTagIntArray. */
public class NBTTagIntArray extends NBTBase {
    private final int[] intArray;

    public NBTTagIntArray(int[] values) {
        this.intArray = values;
    }

    public int[] func_150302_c() { return intArray; }

    @Override
    public byte func_74732_a() { return 11; }

    @Override
    public NBTBase func_74737_b() { return new NBTTagIntArray(intArray.clone()); }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagIntArray && Arrays.equals(intArray, ((NBTTagIntArray) o).intArray); }

    @Override
    public int hashCode() { return Arrays.hashCode(intArray); }
}
