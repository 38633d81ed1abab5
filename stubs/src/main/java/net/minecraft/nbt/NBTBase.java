package net.minecraft.nbt;

/** Stand-in for Minecraft 1.12.2's NBTBase: a tag of the save format (kept in memory only). */
public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** A numeric tag's value, for the tags that have one. */
    public abstract static class NBTPrimitive extends NBTBase {
        public abstract Number value();

        /**
         * This truncates, so a float of -1.5 gives -1 here. Minecraft floors it to -2.
         */
        public int func_150287_d() { return value().intValue(); }
        public long func_150291_c() { return value().longValue(); }
        public byte func_150290_f() { return value().byteValue(); }
        public double func_150286_g() { return value().doubleValue(); }
        public float func_150288_h() { return value().floatValue(); }

        @Override
        public boolean equals(Object o) {
            return o != null && o.getClass() == getClass() && value().equals(((NBTPrimitive) o).value());
        }

        @Override
        public int hashCode() { return value().hashCode(); }

        @Override
        public String toString() { return String.valueOf(value()); }
    }
}
