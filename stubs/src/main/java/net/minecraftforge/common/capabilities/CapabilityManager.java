package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Stand-in for Forge 1.12.2's CapabilityManager: registering a capability fills every
 * @CapabilityInject static field the loader found for that interface.
 */
public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> providers = new HashMap<>();
    private final List<Field> injectTargets = new ArrayList<>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName().intern();
        if (providers.containsKey(name)) throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
        Capability<T> cap = new Capability<>(name, storage, factory);
        providers.put(name, cap);
        for (Field field : injectTargets) {
            if (field.getAnnotation(CapabilityInject.class).value() != type) continue;
            try {
                field.setAccessible(true);
                field.set(null, cap);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Unable to inject capability " + name + " into " + field, e);
            }
        }
    }

    /** The loader hands over the classes it scanned; their @CapabilityInject static fields are kept. */
    public void injectCapabilities(Iterable<Class<?>> classes) {
        for (Class<?> clazz : classes) {
            for (Field field : clazz.getDeclaredFields()) {
                // Annotated methods and non-static fields are skipped silently, while Forge also
                // calls annotated methods and warns on non-static fields.
                if (field.isAnnotationPresent(CapabilityInject.class) && Modifier.isStatic(field.getModifiers())) injectTargets.add(field);
            }
        }
    }
}
