/*
 * Settings read by ModWorldGenerator's placement check for the champion grave.
 */
package com.alveza.helios.config;

import net.minecraftforge.common.config.Config;

/**
 * World generation settings, written to config/helios_world.cfg.
 */
@Config(modid = "helios", name = "helios_world")
public class WorldConfig {

    /**
     * At 17, both random offsets come from nextInt(1), so the grave always sits on its region's
     * first chunk; the default of 32 spreads it over 16 chunks.
     */
    @Config.Comment("Spacing in chunks between Champion graves; the placement keeps 16 chunks of separation, so it must be above 16")
    @Config.RangeInt(min = 17)
    public static int champion_grave_spacing = 32;

    @Config.Comment("Biome dictionary types in which no Champion grave generates")
    public static String[] biome_types_blacklist_manus = {"OCEAN", "RIVER", "BEACH"};

    @Config.Comment("Dimension ids in which Champion graves generate")
    public static int[] list_of_dimensions = {0};
}
