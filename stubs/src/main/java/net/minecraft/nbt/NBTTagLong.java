package net.minecraft.nbt;

/** Stand-in for Minecraft 1.12.2's NBTTagLong. */
public class NBTTagLong extends NBTBase.NBTPrimitive {
    private final long data;

    public NBTTagLong(long data) {
        this.data = data;
    }

    @Override
    public Number value() { return data; }

    @Override
    public byte func_74732_a() { return 4; }

    @Override
    public NBTBase func_74737_b() { return new NBTTagLong(data); }
}
