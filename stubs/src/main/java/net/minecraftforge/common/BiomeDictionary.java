package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.biome.Biome;

/** Stand-in for Forge 1.12.2's BiomeDictionary: named biome types and the biomes that have them. */
public class BiomeDictionary {
    private static final Map<Biome, Set<Type>> TYPES = new HashMap<>();

    public static void addTypes(Biome biome, Type... types) {
        // Any biome is accepted and only the given types are stored, while Forge rejects an
        // unregistered biome and also adds types listing these as subtypes.
        TYPES.computeIfAbsent(biome, b -> new HashSet<>()).addAll(java.util.Arrays.asList(types));
    }

    public static boolean hasType(Biome biome, Type type) {
        return TYPES.getOrDefault(biome, Collections.emptySet()).contains(type);
    }

    /** A biome type, found by its upper-case name; an unknown name makes a new type. */
    public static final class Type {
        private static final Map<String, Type> BY_NAME = new HashMap<>();

        public static final Type PLAINS = new Type("PLAINS");
        public static final Type OCEAN = new Type("OCEAN");
        public static final Type WATER = new Type("WATER");

        private final String name;
        private final List<Type> subTypes = new ArrayList<>();

        private Type(String name, Type... subTypes) {
            this.name = name;
            Collections.addAll(this.subTypes, subTypes);
            BY_NAME.put(name, this);
        }

        public static Type getType(String name, Type... subTypes) {
            String key = name.toUpperCase(Locale.ROOT);
            Type type = BY_NAME.get(key);
            return type != null ? type : new Type(key, subTypes);
        }
    }
}
