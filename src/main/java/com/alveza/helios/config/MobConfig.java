/*
 * Collects the Apostle Hand, Hand of Greed and Nameless Champion stats and the Hand of Greed's
 * trade table as public static fields that Forge's @Config fills from the file; block and item
 * entries are registry names in modid:name form.
 */
package com.alveza.helios.config;

import net.minecraftforge.common.config.Config;

/**
 * Mob settings, written to config/helios_mobs.cfg.
 */
@Config(modid = "helios", name = "helios_mobs")
public class MobConfig {

    @Config.Comment("Attack damage of the Apostle Hand")
    public static double apostle_hand_attack_damage = 10.0D;

    @Config.Comment("Health of the Apostle Hand")
    public static double apostle_hand_health = 100.0D;

    /**
     * The default of 10 allows ten trades.
     */
    @Config.Comment("Health of the Hand of Greed; each trade costs one point, so this is the number of trades before it leaves")
    public static double hand_of_greed_health = 10.0D;

    @Config.Comment("Attack damage of the Nameless Champion")
    public static double nameless_champion_attack_damage = 12.0D;

    /**
     * At the default of 600, the switch from the first attack cooldown to the second comes below
     * 300 health.
     */
    @Config.Comment("Health of the Nameless Champion")
    public static double nameless_champion_health = 600.0D;

    /**
     * Armour and toughness feed the vanilla armour damage reduction, the same attributes players
     * get from worn armour.
     */
    @Config.Comment("Armour of the Nameless Champion")
    public static double nameless_champion_armor = 10.0D;

    @Config.Comment("Armour toughness of the Nameless Champion")
    public static double nameless_champion_armor_toughness = 6.0D;

    /**
     * The default of 30 seconds is 600 ticks.
     */
    @Config.Comment("Seconds without a player nearby after which the Nameless Champion resets")
    public static int nameless_champion_reset_timer = 30;

    /**
     * The default of 40 ticks is two seconds between attacks, and the second-phase default of 20
     * halves that to one second.
     */
    @Config.Comment("Ticks between the Nameless Champion's attacks at or above half health")
    public static int nameless_champion_cooldown_one = 40;

    @Config.Comment("Ticks between the Nameless Champion's attacks below half health")
    public static int nameless_champion_cooldown_two = 20;

    /**
     * Each tier block is a single registry name, while each trade list below is an array, so
     * several items can be listed for the same reward.
     */
    @Config.Comment("Block that unlocks the Hand of Greed's iron tier trades")
    public static String iron_tier_block = "minecraft:iron_block";

    @Config.Comment("Block that unlocks the Hand of Greed's gold tier trades")
    public static String gold_tier_block = "minecraft:gold_block";

    @Config.Comment("Block that unlocks the Hand of Greed's diamond tier trades")
    public static String diamond_tier_block = "minecraft:diamond_block";

    /**
     * Each array may hold several names; the defaults give one item per trade.
     */
    @Config.Comment("Items (modid:name) traded for Manus goop at the iron tier")
    public static String[] manus_goop_trade_items = {"minecraft:rotten_flesh"};

    @Config.Comment("Items (modid:name) traded for a Manus stick at the iron tier")
    public static String[] manus_stick_trade_items = {"minecraft:bone"};

    @Config.Comment("Items (modid:name) traded for ferment stone bricks at the iron tier")
    public static String[] ferment_stonebricks_trade_items = {"minecraft:iron_ingot"};

    @Config.Comment("Items (modid:name) traded for a Manus finger at the gold tier")
    public static String[] great_finger_trade_items = {"minecraft:gold_ingot"};

    @Config.Comment("Items (modid:name) traded for a Manus core at the gold tier")
    public static String[] grafted_core_trade_items = {"minecraft:emerald"};

    @Config.Comment("Items (modid:name) traded for a Champion locator at the gold tier")
    public static String[] champion_locator_trade_items = {"minecraft:ender_pearl"};

    @Config.Comment("Items (modid:name) traded for hemoglephin at the diamond tier")
    public static String[] hemoglephin_trade_items = {"minecraft:diamond"};

    @Config.Comment("Items (modid:name) traded for a Manus brain at the diamond tier")
    public static String[] depths_brain_trade_items = {"minecraft:ender_eye"};
}
