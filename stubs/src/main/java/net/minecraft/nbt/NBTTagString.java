package net.minecraft.nbt;

/** Stand-in for Minecraft 1.12.2's NBTTagString. */
public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) {
        this.data = data;
    }

    public String func_150285_a_() { return data; }

    @Override
    public byte func_74732_a() { return 8; }

    @Override
    public NBTBase func_74737_b() { return new NBTTagString(data); }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagString && data.equals(((NBTTagString) o).data); }

    @Override
    public int hashCode() { return data.hashCode(); }

    /**
     * The text is not escaped in this stub, unlike Minecraft, which escapes quotes and backslashes
     * inside it.
     */
    @Override
    public String toString() { return "\"" + data + "\""; }
}
