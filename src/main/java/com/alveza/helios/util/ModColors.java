package com.alveza.helios.util;

import net.minecraft.util.math.Vec3d;

/**
 * Colours for the beam renderers, as red, green and blue from 0 to 1.
 */
public class ModColors {
    /**
     * The mod's greed purple, 0x8E39D9, the same colour the particles use.
     */
    public static final Vec3d MAELSTROM = new Vec3d(142 / 255.0, 57 / 255.0, 217 / 255.0);
}
