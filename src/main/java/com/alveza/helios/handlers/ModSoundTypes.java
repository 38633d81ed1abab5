/*
 * Builds two block sound types from ModSoundHandler's goop and grass events, both at volume and
 * pitch 1.
 */
package com.alveza.helios.handlers;

import net.minecraft.block.SoundType;

public class ModSoundTypes {
    /**
     * Copies the handler fields once, at class load. The break event fills the first slot and the
     * last two, and the step event fills the two between.
     */
    public static final SoundType MANUS_GOOP = new SoundType(1F, 1F,
            ModSoundHandler.MANUS_GOOP_BREAK, ModSoundHandler.MANUS_GOOP_STEP, ModSoundHandler.MANUS_GOOP_STEP
            , ModSoundHandler.MANUS_GOOP_BREAK, ModSoundHandler.MANUS_GOOP_BREAK);

    public static final SoundType MANUS_GRASS = new SoundType(1F, 1F,
            ModSoundHandler.MANUS_GRASS_BREAK, ModSoundHandler.MANUS_GRASS_STEP, ModSoundHandler.MANUS_GRASS_STEP
            , ModSoundHandler.MANUS_GRASS_BREAK, ModSoundHandler.MANUS_GRASS_BREAK);


}
