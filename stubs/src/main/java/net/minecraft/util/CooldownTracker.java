package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** Stand-in for Minecraft 1.12.2's CooldownTracker: per-item cooldowns counted in ticks. */
public class CooldownTracker {
    private final Map<Item, Integer> expiries = new HashMap<>();
    private int ticks;

    public boolean func_185141_a(Item item) {
        Integer end = expiries.get(item);
        return end != null && end > ticks;
    }

    public void func_185145_a(Item item, int ticksIn) {
        // No one is told of the cooldown in this stub, unlike Minecraft's server tracker, which
        // sends it to the client.
        expiries.put(item, ticks + ticksIn);
    }

    public void func_185142_b(Item item) {
        expiries.remove(item);
    }

    public void func_185144_a() {
        ticks++;
        expiries.values().removeIf(end -> end <= ticks);
    }
}
