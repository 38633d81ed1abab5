/*
 * Forge's @Config fills these public static fields from the file, and other code reads them
 * straight from the class, so a changed value applies wherever it is next read.
 */
package com.alveza.helios.config;

import net.minecraftforge.common.config.Config;

/**
 * General settings, written to config/helios_general.cfg. Forge loads them before preInit, which
 * ModItems relies on for the weapon damage values.
 */
@Config(modid = "helios", name = "helios_general")
public class GeneralConfig {

    @Config.Comment("Greed progress at which a Hand of Greed appears; the compass, the Manus armour and the death item loss are measured against it")
    public static int mod_greed_cap = 100;

    /**
     * With the default cap of 100, the threshold is greed above 75.
     */
    @Config.Comment("If true, dying with greed above 75% of the cap destroys the worn Manus armour, an off-hand Manus shield, and the Manus armour and basic mod items other than Manus goop in the inventory")
    public static boolean greed_deletes_items = true;

    /**
     * The range keeps the value a probability: 0 means no spreading and 1 means a spread on every
     * random tick.
     */
    @Config.Comment("Chance per random tick that a Manus block spreads to a neighbouring block")
    @Config.RangeDouble(min = 0.0D, max = 1.0D)
    public static double manus_spread_chance = 0.5D;

    /**
     * At 20 ticks per second, the default of 10 seconds is 200 ticks.
     */
    @Config.Comment("Cooldown of the Scroll of Greed, in seconds")
    public static int greed_scroll_cooldown = 10;

    /**
     * Example: a target with 30 max health takes 15, and one with 100 takes 20 rather than 50.
     */
    @Config.Comment("Most damage the Scroll of Greed deals to one target (it deals half the target's max health)")
    public static double greed_scroll_damage_cap = 20.0D;

    @Config.Comment("Attack damage of the Manus sword's material (needs a restart)")
    public static double manus_sword_base_damage = 5.0D;

    @Config.Comment("Cooldown of the Manus sword's ability, in seconds")
    public static int manus_sword_cooldown = 15;

    /**
     * Example: a target with 40 max health takes 10, while one with 200 would take 50 and is held
     * to 20.
     */
    @Config.Comment("Most damage the Manus sword's ability deals to one target (it deals a quarter of the target's max health)")
    public static double manus_sword_damage_cap = 20.0D;

    @Config.Comment("Attack damage of the Great Finger's material (needs a restart)")
    public static double great_finger_base_damage = 6.0D;

    @Config.Comment("Cooldown of the Great Finger's attack, in seconds")
    public static int great_finger_cooldown = 8;

    @Config.Comment("Damage the Great Finger's attack adds to its attack damage")
    public static double great_finger_damage = 4.0D;

    @Config.Comment("Attack damage of the Champion spear's material (needs a restart)")
    public static double champion_spear_base_damage = 6.0D;

    /**
     * The default of 5 seconds is 100 ticks.
     */
    @Config.Comment("Cooldown of the Champion spear's sneaking area attack, in seconds")
    public static int champion_spear_aoe_cooldown = 5;

    @Config.Comment("Cooldown of the Champion spear's dash, in seconds")
    public static int champion_spear_dash_cooldown = 3;

    @Config.Comment("Damage the Champion spear's dash hit adds to its attack damage")
    public static double champion_spear_bonus_damage = 4.0D;

    @Config.Comment("Cooldown of the Hand trinket's counter attack, in seconds")
    public static int hand_trinket_cooldown = 10;

    /**
     * Example: with the default 0, a wearer at 30 health counters for 15, and a cap of 10 would
     * hold that to 10.
     */
    @Config.Comment("Most damage the Hand trinket's counter attack deals (half the wearer's health); 0 means no limit")
    @Config.RangeDouble(min = 0.0D)
    public static double hand_trinket_cap = 0.0D;
}
