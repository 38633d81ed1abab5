package net.minecraft.util;

import java.util.Locale;

/** Stand-in for Minecraft 1.12.2's ResourceLocation: a namespace and a path. */
public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String resourceName) {
        this(split(resourceName)[0], split(resourceName)[1]);
    }

    public ResourceLocation(String namespace, String path) {
        this.field_110626_a = (namespace == null || namespace.isEmpty() ? "minecraft" : namespace).toLowerCase(Locale.ROOT);
        this.field_110625_b = path.toLowerCase(Locale.ROOT);
    }

    static String[] split(String name) {
        int i = name.indexOf(':');
        return i < 0 ? new String[]{"minecraft", name} : new String[]{name.substring(0, i), name.substring(i + 1)};
    }

    public String func_110624_b() { return field_110626_a; }
    public String func_110623_a() { return field_110625_b; }

    @Override
    public String toString() { return field_110626_a + ":" + field_110625_b; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() { return toString().hashCode(); }

    /**
     * Compares the joined text; Minecraft compares namespace, then path, so "a-:x" sorts before
     * "a:x" here but after it there.
     */
    @Override
    public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
