package com.alveza.helios.proxy;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;

/**
 * Server-side proxy. Particles, models and music are client work, so every call here does
 * nothing; ClientProxy overrides them.
 */
public class CommonProxy {

    public void init() {
    }

    public void registerEventHandlers() {
    }

    /**
     * Common code calls this on both sides, and on the server it does nothing. The args are extra
     * values for the given particle type.
     */
    public void spawnParticle(int type, double x, double y, double z, double vx, double vy, double vz, int... args) {
    }

    public void registerItemRenderer(Item item, int meta, String id) {
    }

    public void playMusic(SoundEvent music, Entity entity) {
    }

    public void stopMusic() {
    }
}
