package net.minecraft.entity.player;

import net.minecraft.world.WorldServer;

/** Stand-in for Minecraft 1.12.2's EntityPlayerMP: the server's player. */
public class EntityPlayerMP extends EntityPlayer {
    /**
     * Minecraft's constructor also takes the server, a profile and an interaction manager.
     */
    public EntityPlayerMP(WorldServer world, String name) {
        super(world, name);
    }
}
