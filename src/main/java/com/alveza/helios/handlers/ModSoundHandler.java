/*
 * Holds the mod's sound events as static fields that stay null until registerSounds fills them.
 * Each registerSound call puts a category in front of a dotted name. It builds a SoundEvent under
 * the helios domain, registers it with Forge's sound registry and returns it so the caller can
 * store it in a field. ModSoundTypes reads several of these fields in its static initialisers.
 * registerSounds must therefore run before that class is first loaded, or the copies it keeps stay
 * null.
 */
package com.alveza.helios.handlers;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ModSoundHandler {
    //Entities
    public static SoundEvent APOSTLE_HURT;
    public static SoundEvent APOSTLE_IDLE;
    public static SoundEvent APOSTLE_CAST;
    public static SoundEvent APOSTLE_SLAM;
    public static SoundEvent APOSTLE_CAST_IMPACT;
    public static SoundEvent APOSTLE_SUMMON;

    public static SoundEvent HAND_AWAKE;
    public static SoundEvent HAND_SLEEP;
    public static SoundEvent HAND_TRADE;
    public static SoundEvent HAND_TRADE_DONE;
    public static SoundEvent HAND_TRANSFORM;

    public static SoundEvent SOUL_SHOOT;
    public static SoundEvent SOUL_TRANSFER;

    public static SoundEvent CHAMPION_HURT;
    public static SoundEvent CHAMPION_ARMOR;
    public static SoundEvent CHAMPION_STEP;
    public static SoundEvent CHAMPION_SWING;
    public static SoundEvent CHAMPION_TELEPORT;
    public static SoundEvent CHAMPION_DASH;
    public static SoundEvent CHAMPION_SUCK;
    public static SoundEvent CHAMPION_CAST_PROJECTILE;
    public static SoundEvent CHAMPION_CAST_WAVE;
    public static SoundEvent CHAMPION_STOMP;
    public static SoundEvent CHAMPION_AOE_PLACE;
    public static SoundEvent CHAMPION_SUMMON_AOE;
    public static SoundEvent CHAMPION_AOE_IMPACT;
    public static SoundEvent CHAMPION_SUMMON;

    public static SoundEvent MANUS_GOOP_BREAK;
    public static SoundEvent MANUS_GOOP_STEP;
    public static SoundEvent MANUS_GRASS_BREAK;
    public static SoundEvent MANUS_GRASS_STEP;

    public static SoundEvent UTIL_MANUS_SHIELD_BLOCK;
    public static SoundEvent UTIL_MANUS_SWORD_CAST;
    public static SoundEvent UTIL_MANUS_SCROLL_CAST;


    //Music
    public static SoundEvent CHAMPION_SOUND_TRACK;

    /**
     * Assigns every field declared above. The order of calls here differs from the declaration
     * order and only sets the order of registration. Calling it a second time builds and registers
     * a fresh event for each field under the same name.
     */
    public static void registerSounds() {
        //blocks
        MANUS_GOOP_BREAK = registerSound("goop.break", "block");
        MANUS_GOOP_STEP = registerSound("goop.step", "block");
        MANUS_GRASS_BREAK = registerSound("manus_grass.break", "block");
        MANUS_GRASS_STEP = registerSound("manus_grass.step", "block");

        //utils
        UTIL_MANUS_SCROLL_CAST = registerSound("util.scroll_cast", "entity");
        UTIL_MANUS_SWORD_CAST = registerSound("util.sword_cast", "entity");
        UTIL_MANUS_SHIELD_BLOCK = registerSound("util.block", "entity");

        APOSTLE_HURT = registerSound("apostle.hurt", "entity");
        APOSTLE_IDLE = registerSound("apostle.idle", "entity");
        APOSTLE_SLAM = registerSound("apostle.slam", "entity");
        APOSTLE_CAST = registerSound("apostle.cast", "entity");
        APOSTLE_CAST_IMPACT = registerSound("apostle.cast_impact", "entity");
        APOSTLE_SUMMON = registerSound("apostle.summon", "entity");

        HAND_AWAKE = registerSound("hand.awaken", "entity");
        HAND_SLEEP = registerSound("hand.sleep", "entity");
        HAND_TRADE = registerSound("hand.trade", "entity");
        HAND_TRADE_DONE = registerSound("hand.trade_done", "entity");
        HAND_TRANSFORM = registerSound("hand.transform", "entity");

        // Field names and sound paths do not always match. CHAMPION_ARMOR is stored at
        // entity.champion.movement, HAND_AWAKE at entity.hand.awaken and UTIL_MANUS_SHIELD_BLOCK
        // at entity.util.block, so look sounds up by path, not by field name.
        CHAMPION_ARMOR = registerSound("champion.movement", "entity");
        CHAMPION_STEP = registerSound("champion.step", "entity");
        CHAMPION_HURT = registerSound("champion.hurt", "entity");
        CHAMPION_SUMMON_AOE = registerSound("champion.summon_aoe", "entity");
        CHAMPION_AOE_IMPACT = registerSound("champion.aoe_impact", "entity");
        CHAMPION_TELEPORT = registerSound("champion.teleport", "entity");
        CHAMPION_SWING = registerSound("champion.swing", "entity");
        CHAMPION_CAST_PROJECTILE = registerSound("champion.cast_projectile", "entity");
        CHAMPION_CAST_WAVE = registerSound("champion.cast_wave", "entity");
        CHAMPION_STOMP = registerSound("champion.stomp", "entity");
        CHAMPION_AOE_PLACE = registerSound("champion.aoe_place", "entity");
        CHAMPION_SUCK = registerSound("champion.suck", "entity");
        CHAMPION_DASH = registerSound("champion.dash", "entity");
        CHAMPION_SUMMON = registerSound("champion.summon", "entity");

        SOUL_SHOOT = registerSound("soul.shoot", "entity");
        SOUL_TRANSFER = registerSound("soul.transfer", "entity");

        //Music
        CHAMPION_SOUND_TRACK = registerSound("ambient.champion", "music");
    }

    /**
     * Builds the path as category, a dot, then name. For example, registerSound("goop.break",
     * "block") gives block.goop.break and a SoundEvent at helios:block.goop.break. The registry
     * name is set from that same path, and the event is registered on the spot.
     */
    private static SoundEvent registerSound(String name, String category) {
        String fullName = category + "." + name;

        ResourceLocation location = new ResourceLocation("helios", fullName);
        SoundEvent event = new SoundEvent(location);
        event.setRegistryName(fullName);
        ForgeRegistries.SOUND_EVENTS.register(event);
        return event;
    }
}
