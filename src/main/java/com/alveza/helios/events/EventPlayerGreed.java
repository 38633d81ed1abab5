/*
 * Drives a per-player greed counter stored in the CapabilityPlayerGreed capability. The capability
 * is attached to each EntityPlayer, and the client is sent a PacketGreedCapability at login. Once
 * a second on the server, the tick handler raises progress from the GREED effect and lowers it
 * from the MobEffects.field_76428_l effect. It then rolls a pulse for Manus armour that spreads
 * MobEffects.field_76437_t and feeds GREED back to the wearer, and applies random effects and
 * particles in tiers at 25%, 50% and 75% of GeneralConfig.mod_greed_cap. Past the cap, progress
 * drops by the cap and an EntityGreedHand is spawned.
 */
package com.alveza.helios.events;

import com.alveza.helios.Main;
import com.alveza.helios.capability.CapabilityPlayerGreed;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.entities.effects.greed_hand.EntityGreedHand;
import com.alveza.helios.config.GeneralConfig;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.init.ModPotions;
import com.alveza.helios.message.PacketGreedCapability;
import com.alveza.helios.util.ModRand;
import com.alveza.helios.util.ModUtils;
import com.alveza.helios.util.PlayerGreedUtils;

import java.util.List;
import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber
public class EventPlayerGreed {

    /**
     * Each entity that is an EntityPlayer gets a fresh HeliosPlayerGreedMethods instance under
     * CapabilityPlayerGreed.ID, which is where PlayerGreedUtils reads and writes progress; other
     * entities get nothing.
     */
    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof EntityPlayer) {
            event.addCapability(CapabilityPlayerGreed.ID, new CapabilityPlayerGreed.Provider(new CapabilityPlayerGreed.HeliosPlayerGreedMethods(), CapabilityPlayerGreed.PLAYER_GREED_CAP, null));
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        CapabilityPlayerGreed.IPlayerGreedCapability greedCapability = PlayerGreedUtils.getCapability(event.player);
        // Players without the capability get no packet; the cast below relies on the logged-in
        // player being an EntityPlayerMP, as it is for this server-side login event.
        if (greedCapability == null) {
            return;
        }

        Main.network.sendTo(new PacketGreedCapability(event.player.func_145782_y(), true), (EntityPlayerMP) event.player);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires at both START and END of each tick, so keeping only END stops the
        // once-a-second work from running twice.
        if (event.phase != TickEvent.Phase.END) return;
        final EntityPlayer player = event.player;
        //only run once a second
        if ((player.field_70173_aa % 20) != 0) return;

        // Everything below runs only when field_72995_K of the player's world is false.
        if (!player.field_70170_p.field_72995_K) {
            int greedCap = GeneralConfig.mod_greed_cap;

            // STAGNATION blocks both this gain and the loss below. The gain is func_76458_c() plus
            // one, so a GREED effect with 0 adds 1 per second and one with 1 adds 2.
            if (player.func_70644_a(ModPotions.GREED) && !player.func_70644_a(ModPotions.STAGNATION)) {
                int level = Objects.requireNonNull(player.func_70660_b(ModPotions.GREED)).func_76458_c() + 1;
                PlayerGreedUtils.setPlayerGreedProgress(player, PlayerGreedUtils.getPlayerGreedProgress(player) + level);
            }

            if (player.func_70644_a(MobEffects.field_76428_l)) {
                // Loss only starts while progress is above zero and is func_76458_c() plus one of
                // the field_76428_l effect; when both effects are present, gain and loss both
                // apply in the same second.
                if (PlayerGreedUtils.getPlayerGreedProgress(player) > 0 && !player.func_70644_a(ModPotions.STAGNATION)) {
                    int level = Objects.requireNonNull(player.func_70660_b(MobEffects.field_76428_l)).func_76458_c() + 1;
                    PlayerGreedUtils.setPlayerGreedProgress(player, PlayerGreedUtils.getPlayerGreedProgress(player) - level);
                }
            }

            // The pulse needs Manus pieces in head, chest and feet (no legs slot is checked) and
            // progress strictly between 0 and mod_greed_cap - 2.
            if (player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == ModItems.MANUS_HELMET &&
                    player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() == ModItems.MANUS_CHESTPLATE &&
                    player.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == ModItems.MANUS_BOOTS &&
                    PlayerGreedUtils.getPlayerGreedProgress(player) > 0 &&
                    PlayerGreedUtils.getPlayerGreedProgress(player) < GeneralConfig.mod_greed_cap - 2) {
                //the closer greed is to the cap, the more likely the weakness pulse
                int weakModifier = GeneralConfig.mod_greed_cap - PlayerGreedUtils.getPlayerGreedProgress(player);
                // With cap 100, progress 50 gives weakModifier 50, a 1 in 50 roll; progress 97
                // gives 3, which is below 5 and so becomes 2, a 1 in 2 roll.
                if (weakModifier < 5) {
                    weakModifier = 2;
                }
                if (player.field_70170_p.field_73012_v.nextInt(weakModifier) == 0) {
                    // Gathers each EntityLivingBase in the player's box grown by 16 in every
                    // direction, skipping those for which func_190530_aW() is true.
                    List<EntityLivingBase> nearbyEntities = player.field_70170_p.func_175647_a(EntityLivingBase.class, player.func_174813_aQ().func_186662_g(16.D), e -> !e.func_190530_aW());
                    if (!nearbyEntities.isEmpty()) {
                        for (EntityLivingBase entity : nearbyEntities) {
                            // Helios mobs and the wearer are left out of the 200-tick
                            // field_76437_t effect at amplifier 0.
                            if (!(entity instanceof EntityHeliosMobBase) && entity != player) {
                                entity.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 200, 0, false, true));
                            }
                        }
                    }
                    // The wearer gets GREED for 200 ticks at amplifier 0, which the gain step
                    // turns into 1 progress per second, so each pulse feeds about 10 more progress
                    // unless STAGNATION is active.
                    player.func_70690_d(new PotionEffect(ModPotions.GREED, 200, 0, false, false));
                }
            }

            // The tiers are not exclusive: above 75% of the cap all three blocks run each second.
            // With cap 100 progress must exceed 25, 50 and 75.
            if (PlayerGreedUtils.getPlayerGreedProgress(player) > greedCap*0.25) {
                if (player.field_70170_p.field_73012_v.nextInt(15) == 0) {
                    // Particle count and odds grow by tier: one particle at 1 in 15, three at 1 in
                    // 10, five at 1 in 5, each offset by ModRand.getFloat(3.0F) per axis.
                    ModUtils.performNTimes(1, (i) ->
                            Main.proxy.spawnParticle(1, player.field_70165_t + ModRand.getFloat(3.0F), player.field_70163_u + ModRand.getFloat(3.0F), player.field_70161_v + ModRand.getFloat(3.0F), 0.0D, 0.06D, 0.0D, new int[]{9320921}));
                }
            }

            if (PlayerGreedUtils.getPlayerGreedProgress(player) > greedCap*0.5) {
                //blindness
                if (player.field_70170_p.field_73012_v.nextInt(75) == 0) {
                    player.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 40, 0, false, false));
                }

                if (player.field_70170_p.field_73012_v.nextInt(10) == 0) {
                    ModUtils.performNTimes(3, (i) ->
                            Main.proxy.spawnParticle(1, player.field_70165_t + ModRand.getFloat(3.0F), player.field_70163_u + ModRand.getFloat(3.0F), player.field_70161_v + ModRand.getFloat(3.0F), 0.0D, 0.06D, 0.0D, new int[]{9320921}));
                }
            }

            if (PlayerGreedUtils.getPlayerGreedProgress(player) > greedCap*0.75) {
                //greed
                if (player.field_70170_p.field_73012_v.nextInt(250) == 0) {
                    // The GREED effect in this burst runs 600 ticks at amplifier 1, which the gain
                    // step turns into 2 progress per second, roughly 60 over its length.
                    player.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 1, false, false));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 200, 0, false, false));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 200, 0, false, false));
                    player.func_70690_d(new PotionEffect(ModPotions.GREED, 600, 1, false, false));
                }

                if (player.field_70170_p.field_73012_v.nextInt(5) == 0) {
                    ModUtils.performNTimes(5, (i) ->
                            Main.proxy.spawnParticle(1, player.field_70165_t + ModRand.getFloat(3.0F), player.field_70163_u + ModRand.getFloat(3.0F), player.field_70161_v + ModRand.getFloat(3.0F), 0.0D, 0.06D, 0.0D, new int[]{9320921}));
                }
            }

            // Going past the cap takes the cap's value from progress and spawns one hand.
            if (PlayerGreedUtils.getPlayerGreedProgress(player) > greedCap) {
                // Subtracting the cap keeps any excess: with cap 100, progress 103 becomes 3. At
                // most one hand spawns per second, so progress above twice the cap is worked off
                // over later seconds.
                PlayerGreedUtils.setPlayerGreedProgress(player, PlayerGreedUtils.getPlayerGreedProgress(player) - greedCap);
                // The hand is placed one block toward negative x from the player, at the player's
                // y and z, with the player passed as its last argument.
                EntityGreedHand hand_of_greed = new EntityGreedHand(player.field_70170_p, (float)player.field_70165_t-1, (float)player.field_70163_u, (float)player.field_70161_v, player);
                player.field_70170_p.func_72838_d(hand_of_greed);
            }
        }
    }

    /**
     * Runs for every LivingHurtEvent but changes damage only for players with Manus head, chest
     * and feet pieces; the return after a success skips the final write-back.
     */
    @SubscribeEvent
    public static void onPlayerWearingManus(LivingHurtEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            if (player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == ModItems.MANUS_HELMET &&
                    player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() == ModItems.MANUS_CHESTPLATE &&
                    player.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == ModItems.MANUS_BOOTS) {
                // range(1, 5) == 3 gives a 1 in 5 chance, as range includes its upper bound.
                // On success the damage is cut to 67% (for example 10
                // becomes 6.7), and each worn piece loses 2 durability.
                if (ModRand.range(1, 5) == 3) {
                    event.setAmount((float) (event.getAmount() * 0.67));
                    player.func_184582_a(EntityEquipmentSlot.HEAD).func_77972_a(2, player);
                    player.func_184582_a(EntityEquipmentSlot.CHEST).func_77972_a(2, player);
                    player.func_184582_a(EntityEquipmentSlot.FEET).func_77972_a(2, player);
                    return;
                }
            }
        }
        // Reached when no reduction applied; it writes the unchanged amount back.
        event.setAmount(event.getAmount());
    }
}
