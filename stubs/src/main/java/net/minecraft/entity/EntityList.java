package net.minecraft.entity;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's EntityList: entity classes by registry name, built from a (World) constructor. */
public class EntityList {
    private static final Map<Class<? extends Entity>, ResourceLocation> KEYS = new HashMap<>();

    public static void register(ResourceLocation name, Class<? extends Entity> clazz) {
        KEYS.put(clazz, name);
    }

    @Nullable
    public static ResourceLocation func_191306_a(Class<? extends Entity> clazz) {
        return KEYS.get(clazz);
    }

    @Nullable
    public static ResourceLocation func_191301_a(Entity entity) {
        return func_191306_a(entity.getClass());
    }

    /** A new entity of that class in the world, or null when it has no (World) constructor. */
    @Nullable
    public static Entity newEntity(Class<? extends Entity> clazz, World world) {
        try {
            Constructor<? extends Entity> ctor = clazz.getConstructor(World.class);
            return ctor.newInstance(world);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            // Other reflective failures throw here, while Minecraft's newEntity prints them and
            // returns null.
            throw new IllegalStateException("Cannot build " + clazz, e);
        }
    }
}
