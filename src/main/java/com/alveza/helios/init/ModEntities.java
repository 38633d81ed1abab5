package com.alveza.helios.init;

import com.alveza.helios.Main;
import com.alveza.helios.common.entity.entities.EntityManusMinion;
import com.alveza.helios.common.entity.entities.apostle_hand.EntityApostleHand;
import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;
import com.alveza.helios.common.entity.entities.attacks.god_beam.EntityGodBeam;
import com.alveza.helios.common.entity.entities.boss.EntityNamelessChampion;
import com.alveza.helios.common.entity.entities.effects.greed_hand.EntityGreedHand;
import com.alveza.helios.common.entity.entities.manus_avatiria.EntityManusAvaritia;
import com.alveza.helios.common.entity.projectile.EntityChampionLocator;
import com.alveza.helios.common.entity.projectile.ProjectileChampionOrb;
import com.alveza.helios.common.entity.projectile.ProjectileCyclerSoul;
import com.alveza.helios.common.entity.projectile.ProjectileTrackingOrb;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

/**
 * Runs in preInit before the sounds are registered. Class literals do not initialise the entity
 * classes, so nothing here loads ModBlocks or ModSoundTypes.
 */
public class ModEntities {
    /**
     * Starts at 0, so nameless_champion gets id 0 and champion_locator id 10.
     */
    private static int nextId = 0;

    public static void registerEntities() {
        // The ids follow this order, so new entities go at the end.
        registerEntity("nameless_champion", EntityNamelessChampion.class);
        registerEntity("manus_avaritia", EntityManusAvaritia.class);
        registerEntity("apostle_hand", EntityApostleHand.class);
        registerEntity("greed_hand", EntityGreedHand.class);
        registerEntity("god_beam", EntityGodBeam.class);
        registerEntity("champion_aoe", EntityChampionAOE.class);
        registerEntity("manus_minion", EntityManusMinion.class);
        registerEntity("champion_orb", ProjectileChampionOrb.class);
        registerEntity("tracking_orb", ProjectileTrackingOrb.class);
        registerEntity("cycler_soul", ProjectileCyclerSoul.class);
        registerEntity("champion_locator", EntityChampionLocator.class);
    }

    /**
     * Nothing of the mod spawns naturally: the hands, the champion and their attacks are all
     * placed by structures or spawned by blocks, items, events and other entities.
     */
    public static void registerEntitySpawns() {
    }

    /**
     * Each call takes the next id. The registry name is helios:NAME, and NAME is also the entity
     * name, so names must not repeat.
     */
    private static void registerEntity(String name, Class<? extends Entity> entity) {
        // Tracked within 64 blocks, updated every tick, with velocity sent to clients.
        EntityRegistry.registerModEntity(new ResourceLocation("helios", name), entity, name, nextId++, Main.instance, 64, 1, true);
    }
}
