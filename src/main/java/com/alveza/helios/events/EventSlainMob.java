/*
 * Ties deaths to the greed system. When any living entity drops loot, it checks for an
 * EntityManusAvaritia, or failing that an EntityApostleHand, within 32 blocks. If one is there, it
 * looks for a REMNANT_RECYCLER block in the same area and launches a ProjectileCyclerSoul from the
 * body toward it with a sound. When a player dies with greed above 75% of the cap and
 * GeneralConfig.greed_deletes_items is set, Manus gear is cleared from equipment slots and
 * matching inventory stacks are used up.
 */
package com.alveza.helios.events;

import com.alveza.helios.common.entity.entities.apostle_hand.EntityApostleHand;
import com.alveza.helios.common.entity.entities.manus_avatiria.EntityManusAvaritia;
import com.alveza.helios.common.entity.projectile.ProjectileCyclerSoul;
import com.alveza.helios.common.items.ItemBase;
import com.alveza.helios.common.items.armor.ArmorManus;
import com.alveza.helios.common.items.armor.ArmorManusHelmet;
import com.alveza.helios.config.GeneralConfig;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.util.ModUtils;
import com.alveza.helios.util.PlayerGreedUtils;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class EventSlainMob {

    @SubscribeEvent
    public static void onEntityDrop(LivingDropsEvent event) {
        EntityLivingBase target = event.getEntityLiving();

        // Both lists use the target's box grown by 32 in every direction and leave out entities
        // whose func_190530_aW() is true; the Manus branch wins when both are non-empty, so at
        // most one soul is launched per drop event.
        List<EntityManusAvaritia> nearbyManus = target.field_70170_p.func_175647_a(EntityManusAvaritia.class, target.func_174813_aQ().func_186662_g(32.D), e -> !e.func_190530_aW());
        List<EntityApostleHand> nearbyApostle = target.field_70170_p.func_175647_a(EntityApostleHand.class, target.func_174813_aQ().func_186662_g(32.D), e -> !e.func_190530_aW());
        boolean hasFoundCycler = false;
        if (!nearbyManus.isEmpty()) {
            // searchForBlocks looks for the recycler's default state in the same 32-block box; a
            // null result means no soul is sent.
            BlockPos recyclerPos = ModUtils.searchForBlocks(target.func_174813_aQ().func_186662_g(32.D), target.field_70170_p, target, ModBlocks.REMNANT_RECYCLER.func_176223_P());
            if (recyclerPos != null) {
                if (!hasFoundCycler) {
                    // The soul takes the dead entity as its source, 0 as its third argument and
                    // the recycler position as its target.
                    ProjectileCyclerSoul soul = new ProjectileCyclerSoul(target.field_70170_p, target, 0, recyclerPos);
                    // It starts half a block off in x and z and 1.25 above the body, with a travel
                    // range of 30.
                    soul.func_70107_b(target.field_70165_t + 0.5D, target.field_70163_u + 1.25D, target.field_70161_v + 0.5D);
                    soul.setTravelRange(30);
                    target.field_70170_p.func_72838_d(soul);
                    // Pitch is 0.7 divided by a value from 0.2 up to under 0.6, so it lies above
                    // about 1.17 and up to 3.5; a nextFloat of 0.5 gives 0.7 / 0.4 = 1.75.
                    target.field_70170_p.func_184148_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, ModSoundHandler.SOUL_SHOOT, SoundCategory.NEUTRAL, 0.75F, 0.7F / (target.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.2F));
                    hasFoundCycler = true;
                }
            }
        } else if (!nearbyApostle.isEmpty()) {
            // Same soul launch as the Manus branch, taken only when no Manus is near but an
            // apostle hand is.
            BlockPos recyclerPos = ModUtils.searchForBlocks(target.func_174813_aQ().func_186662_g(32.D), target.field_70170_p, target, ModBlocks.REMNANT_RECYCLER.func_176223_P());
            if (recyclerPos != null) {
                if (!hasFoundCycler) {
                    ProjectileCyclerSoul soul = new ProjectileCyclerSoul(target.field_70170_p, target, 0, recyclerPos);
                    soul.func_70107_b(target.field_70165_t + 0.5D, target.field_70163_u + 1.25D, target.field_70161_v + 0.5D);
                    soul.setTravelRange(30);
                    target.field_70170_p.func_72838_d(soul);
                    target.field_70170_p.func_184148_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, ModSoundHandler.SOUL_SHOOT, SoundCategory.NEUTRAL, 0.75F, 0.7F / (target.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.2F));
                    hasFoundCycler = true;
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        EntityLivingBase target = event.getEntityLiving();

        if (target instanceof EntityPlayer) {

            if (GeneralConfig.greed_deletes_items) {
                EntityPlayer player = (EntityPlayer) target;
                // With mod_greed_cap 100, progress must be 76 or more, the same line as the top
                // tier in the greed tick handler.
                if (PlayerGreedUtils.getPlayerGreedProgress(player) > GeneralConfig.mod_greed_cap*0.75) {
                    // Each Manus slot is checked on its own, so only the pieces actually worn
                    // (boots, chestplate, helmet, and a shield in the offhand) are replaced with a
                    // stack of Items.field_190931_a.
                    if (player.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == ModItems.MANUS_BOOTS) {
                        player.func_184201_a(EntityEquipmentSlot.FEET, new ItemStack(Items.field_190931_a));
                    }
                    if (player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() == ModItems.MANUS_CHESTPLATE) {
                        player.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(Items.field_190931_a));
                    }
                    if (player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == ModItems.MANUS_HELMET) {
                        player.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(Items.field_190931_a));
                    }
                    if (player.func_184582_a(EntityEquipmentSlot.OFFHAND).func_77973_b() == ModItems.MANUS_SHIELD) {
                        player.func_184201_a(EntityEquipmentSlot.OFFHAND, new ItemStack(Items.field_190931_a));
                    }
                    // Only the main inventory list field_70462_a is scanned; equipment slots are
                    // handled above. Any ItemBase item other than MANUS_GOOP matches, as do
                    // ArmorManus and ArmorManusHelmet items.
                    for (ItemStack item : player.field_71071_by.field_70462_a) {
                        if (((item.func_77973_b() instanceof ItemBase) && item.func_77973_b() != ModItems.MANUS_GOOP) ||
                                (item.func_77973_b() instanceof ArmorManus) ||
                                item.func_77973_b() instanceof ArmorManusHelmet)
                        {
                            // Unlike the slot replacements above, these stack changes happen only
                            // when field_72995_K is false: each matching stack gets func_77972_a
                            // with its own func_77958_k() and then func_190920_e(0).
                            if (!target.field_70170_p.field_72995_K) {
                                item.func_77972_a(item.func_77958_k(), player);
                                item.func_190920_e(0);
                            }
                        }
                    }
                }
            }
        }
    }
}
