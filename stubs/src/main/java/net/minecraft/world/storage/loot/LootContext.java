package net.minecraft.world.storage.loot;

import net.minecraft.world.WorldServer;

/** Stand-in for Minecraft 1.12.2's LootContext: the world a table rolls in (no conditions read). */
public class LootContext {
    private final WorldServer world;

    public LootContext(WorldServer world) {
        this.world = world;
    }
}
