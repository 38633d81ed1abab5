package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.12.2's server-side I18n: en_us translations read from
 * assets/<domain>/lang/en_us.lang on the classpath; the loader adds each mod's file.
 */
public class I18n {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /** Reads one domain's en_us.lang (key=value lines, # comments). */
    public static void loadDomain(String domain) {
        String path = "assets/" + domain + "/lang/en_us.lang";
        try (InputStream in = I18n.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return;
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (line.startsWith("#") || eq <= 0) continue;
                // Values are kept as written; Minecraft's loader turns %d and %f placeholders into
                // %s, so numeric formats act differently.
                TRANSLATIONS.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    /** The translation, or the key itself when none is known. */
    public static String func_74838_a(String key) {
        String s = TRANSLATIONS.get(key);
        return s == null ? key : s;
    }

    public static String func_74837_a(String key, Object... args) {
        String s = func_74838_a(key);
        try {
            return args.length == 0 ? s : String.format(s, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + s;
        }
    }

    public static boolean func_94522_b(String key) {
        return TRANSLATIONS.containsKey(key);
    }
}
