package com.alveza.helios.common.entity.base;

import net.minecraft.entity.Entity;

/**
 * Implemented by mobs that shake the screen of players near them.
 */
public interface IScreenShake {

    /**
     * How strongly the viewer's screen shakes this frame; 0 means no shake. It runs on the
     * viewer's side, so whatever it reads must be synced to clients.
     */
    float getShakeIntensity(Entity viewer, float partialTicks);
}
