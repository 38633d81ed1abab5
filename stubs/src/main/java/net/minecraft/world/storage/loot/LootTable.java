package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Stand-in for Minecraft 1.12.2's LootTable, reading the plain form of the format: pools with
 * "rolls" (a number or {min,max}) of weighted "item" entries, each with an optional set_count.
 * Conditions are not read.
 */
public class LootTable {
    public static final LootTable field_186464_a = new LootTable(new JsonObject());

    private final JsonArray pools;

    public LootTable(JsonObject json) {
        this.pools = json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray();
    }

    /**
     * Besides conditions, luck and quality, bonus rolls, nested table entries, functions other
     * than set_count and the context are ignored here, all of which Minecraft applies.
     */
    public List<ItemStack> func_186462_a(Random rand, LootContext context) {
        List<ItemStack> loot = new ArrayList<>();
        for (JsonElement poolElement : pools) {
            JsonObject pool = poolElement.getAsJsonObject();
            int rolls = range(pool.get("rolls"), rand);
            JsonArray entries = pool.getAsJsonArray("entries");
            for (int i = 0; i < rolls; i++) {
                JsonObject entry = pick(entries, rand);
                if (entry == null || !"item".equals(entry.get("type").getAsString())) continue;
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
                if (item == null) continue;
                int count = 1;
                if (entry.has("functions")) {
                    for (JsonElement f : entry.getAsJsonArray("functions")) {
                        JsonObject fn = f.getAsJsonObject();
                        if (fn.get("function").getAsString().endsWith("set_count")) count = range(fn.get("count"), rand);
                    }
                }
                if (count > 0) loot.add(new ItemStack(item, count));
            }
        }
        return loot;
    }

    private static int range(JsonElement e, Random rand) {
        if (e == null) return 1;
        if (e.isJsonPrimitive()) return e.getAsInt();
        JsonObject o = e.getAsJsonObject();
        int min = (int) o.get("min").getAsFloat(), max = (int) o.get("max").getAsFloat();
        return min + rand.nextInt(Math.max(1, max - min + 1));
    }

    private static JsonObject pick(JsonArray entries, Random rand) {
        int total = 0;
        for (JsonElement e : entries) total += weight(e.getAsJsonObject());
        if (total <= 0) return null;
        int roll = rand.nextInt(total);
        for (JsonElement e : entries) {
            roll -= weight(e.getAsJsonObject());
            if (roll < 0) return e.getAsJsonObject();
        }
        return null;
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }
}
