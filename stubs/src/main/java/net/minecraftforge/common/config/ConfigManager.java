package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Forge 1.12.2's ConfigManager: each @Config class of a mod is read from
 * config/<name>.cfg (values outside a field's range are clamped) and written back with every
 * field, its comment and its current value, one "name=value" line each (arrays comma-separated).
 */
public class ConfigManager {
    private static final List<Class<?>> CONFIG_CLASSES = new ArrayList<>();
    private static File configDir = new File("config");

    public static void setConfigDir(File dir) { configDir = dir; }

    public static void register(Class<?> clazz) { CONFIG_CLASSES.add(clazz); }

    /**
     * The file is rewritten on every sync in plain name=value lines, while Forge writes its typed,
     * categorised format and saves only when something changed.
     */
    public static void sync(String modid, Config.Type type) {
        for (Class<?> clazz : CONFIG_CLASSES) {
            Config config = clazz.getAnnotation(Config.class);
            if (config == null || !config.modid().equals(modid)) continue;
            File file = new File(configDir, (config.name().isEmpty() ? modid : config.name()) + ".cfg");
            try {
                if (file.exists()) read(clazz, file);
                write(clazz, file);
            } catch (IOException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot sync config " + file, e);
            }
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            int m = f.getModifiers();
            // Nested object fields are not turned into subcategories here, as Forge does.
            if (Modifier.isPublic(m) && Modifier.isStatic(m) && !Modifier.isFinal(m)) list.add(f);
        }
        return list;
    }

    private static void read(Class<?> clazz, File file) throws IOException, IllegalAccessException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (line.startsWith("#") || eq <= 0) continue;
            values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
        for (Field f : fields(clazz)) {
            String v = values.get(f.getName());
            if (v != null) f.set(null, parse(f, v));
        }
    }

    private static Object parse(Field f, String v) {
        Class<?> t = f.getType();
        String[] parts = v.isEmpty() ? new String[0] : v.split(",");
        if (t == int.class) {
            Config.RangeInt r = f.getAnnotation(Config.RangeInt.class);
            int i = Integer.parseInt(v);
            return r == null ? i : Math.max(r.min(), Math.min(r.max(), i));
        }
        if (t == double.class) {
            Config.RangeDouble r = f.getAnnotation(Config.RangeDouble.class);
            double d = Double.parseDouble(v);
            return r == null ? d : Math.max(r.min(), Math.min(r.max(), d));
        }
        if (t == boolean.class) return Boolean.parseBoolean(v);
        if (t == String[].class) {
            String[] out = new String[parts.length];
            for (int i = 0; i < parts.length; i++) out[i] = parts[i].trim();
            return out;
        }
        if (t == int[].class) {
            int[] out = new int[parts.length];
            for (int i = 0; i < parts.length; i++) out[i] = Integer.parseInt(parts[i].trim());
            return out;
        }
        return v;
    }

    private static void write(Class<?> clazz, File file) throws IOException, IllegalAccessException {
        List<String> lines = new ArrayList<>();
        for (Field f : fields(clazz)) {
            Config.Comment comment = f.getAnnotation(Config.Comment.class);
            if (comment != null) for (String c : comment.value()) lines.add("# " + c);
            Object value = f.get(null);
            String text;
            if (value instanceof String[]) text = String.join(",", (String[]) value);
            else if (value instanceof int[]) text = Arrays.toString((int[]) value).replaceAll("[\\[\\] ]", "");
            else text = String.valueOf(value);
            lines.add(f.getName() + "=" + text);
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
    }
}
