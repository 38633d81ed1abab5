package net.minecraft.nbt;

/** Stand-in for Minecraft 1.12.2's NBTTagByte. */
public class NBTTagByte extends NBTBase.NBTPrimitive {
    private final byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    /**
     * Printed via toString, this lacks the game's "b" suffix.
     */
    @Override
    public Number value() { return data; }

    @Override
    public byte func_74732_a() { return 1; }

    @Override
    public NBTBase func_74737_b() { return new NBTTagByte(data); }
}
