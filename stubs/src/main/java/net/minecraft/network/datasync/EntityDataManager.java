package net.minecraft.network.datasync;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.Entity;

/**
 * Stand-in for Minecraft 1.12.2's EntityDataManager: an entity's synced values by key. The
 * stand-in's server world copies them onto client copies each tick.
 */
public class EntityDataManager {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final Entity entity;
    private final Map<DataParameter<?>, Object> entries = new LinkedHashMap<>();

    public EntityDataManager(Entity entity) {
        this.entity = entity;
    }

    /**
     * The class is ignored in this stub, so ids come from one counter shared by all entity
     * classes, unlike Minecraft, which numbers them per class after the superclass's ids.
     */
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
        return new DataParameter<>(NEXT_ID.getAndIncrement(), serializer);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (entries.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + " in " + entity.getClass());
        entries.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!entries.containsKey(key)) throw new IllegalArgumentException("Unregistered data parameter " + key.func_187155_a() + " in " + entity.getClass());
        return (T) entries.get(key);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!entries.containsKey(key)) throw new IllegalArgumentException("Unregistered data parameter " + key.func_187155_a() + " in " + entity.getClass());
        // Only the value is stored in this stub, unlike Minecraft, which notifies the entity of
        // the change when the value differs.
        entries.put(key, value);
    }

    /** Copies every value both managers hold, as a client receives them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void copyFrom(EntityDataManager other) {
        for (Map.Entry<DataParameter<?>, Object> e : other.entries.entrySet()) {
            if (entries.containsKey(e.getKey())) {
                DataSerializer serializer = e.getKey().func_187156_b();
                entries.put(e.getKey(), e.getValue() == null ? null : serializer.func_192717_a(e.getValue()));
            }
        }
    }
}
