package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

/** Stand-in for Minecraft 1.12.2's WorldClient: the client's copy of a world (isRemote). */
public class WorldClient extends World {
    public WorldClient(WorldProvider provider, long seed) {
        super(provider, true, seed);
    }
}
