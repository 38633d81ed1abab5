package net.minecraft.nbt;

/** Stand-in for Minecraft 1.12.2's NBTTagFloat. */
public class NBTTagFloat extends NBTBase.NBTPrimitive {
    private final float data;

    public NBTTagFloat(float data) {
        this.data = data;
    }

    @Override
    public Number value() { return data; }

    @Override
    public byte func_74732_a() { return 5; }

    @Override
    public NBTBase func_74737_b() { return new NBTTagFloat(data); }
}
