package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's MapGenStructureIO: the names structures and pieces are saved under. */
public class MapGenStructureIO {
    private static final Map<String, Class<? extends StructureStart>> START_NAME_TO_CLASS = new HashMap<>();
    private static final Map<Class<? extends StructureStart>, String> START_CLASS_TO_NAME = new HashMap<>();
    private static final Map<String, Class<? extends StructureComponent>> COMPONENT_NAME_TO_CLASS = new HashMap<>();
    private static final Map<Class<? extends StructureComponent>, String> COMPONENT_CLASS_TO_NAME = new HashMap<>();

    public static void func_143034_b(Class<? extends StructureStart> startClass, String name) {
        START_NAME_TO_CLASS.put(name, startClass);
        START_CLASS_TO_NAME.put(startClass, name);
    }

    public static void func_143031_a(Class<? extends StructureComponent> componentClass, String name) {
        COMPONENT_NAME_TO_CLASS.put(name, componentClass);
        COMPONENT_CLASS_TO_NAME.put(componentClass, name);
    }

    public static String func_143033_a(StructureStart start) { return START_CLASS_TO_NAME.get(start.getClass()); }

    public static String func_143036_a(StructureComponent component) { return COMPONENT_CLASS_TO_NAME.get(component.getClass()); }

    @Nullable
    public static StructureStart func_143035_a(NBTTagCompound nbt, World world) {
        Class<? extends StructureStart> c = START_NAME_TO_CLASS.get(nbt.func_74779_i("id"));
        if (c == null) return null;
        try {
            StructureStart start = c.getConstructor().newInstance();
            start.func_143020_a(world, nbt);
            return start;
        } catch (ReflectiveOperationException e) {
            // A class that cannot be built throws here, unlike Minecraft, which logs a warning and
            // returns null.
            throw new IllegalStateException("Cannot load structure " + nbt.func_74779_i("id"), e);
        }
    }

    @Nullable
    public static StructureComponent func_143032_b(NBTTagCompound nbt, World world) {
        Class<? extends StructureComponent> c = COMPONENT_NAME_TO_CLASS.get(nbt.func_74779_i("id"));
        if (c == null) return null;
        try {
            StructureComponent component = c.getConstructor().newInstance();
            component.func_143009_a(world, nbt);
            return component;
        } catch (ReflectiveOperationException e) {
            // Throws here too, where Minecraft logs and returns null.
            throw new IllegalStateException("Cannot load structure piece " + nbt.func_74779_i("id"), e);
        }
    }
}
