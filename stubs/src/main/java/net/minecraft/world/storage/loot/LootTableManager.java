package net.minecraft.world.storage.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.12.2's LootTableManager: reads assets/<domain>/loot_tables/<path>.json. */
public class LootTableManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable func_186521_a(ResourceLocation name) {
        return tables.computeIfAbsent(name, LootTableManager::load);
    }

    /**
     * Only the classpath is read and a read failure throws, where Minecraft also checks the
     * world's folder and logs failures.
     */
    private static LootTable load(ResourceLocation name) {
        String path = "assets/" + name.func_110624_b() + "/loot_tables/" + name.func_110623_a() + ".json";
        try (InputStream in = LootTableManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return LootTable.field_186464_a;
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new LootTable(json);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read loot table " + path, e);
        }
    }
}
