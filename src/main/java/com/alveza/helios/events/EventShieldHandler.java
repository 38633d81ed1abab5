/*
 * Handles two damage hooks. On LivingHurtEvent it first adjusts ModIndirectDamage sources: it
 * clears field_76374_o when the source reports getStoppedByArmor, and calls func_190777_m(true) on
 * a player who could block a source that reports getDisablesShields. It then rolls the greed
 * trinket's counter-attack against a living attacker. LivingAttackEvent is passed whole to
 * HeliosShieldItem.handleDamageEvent.
 */
package com.alveza.helios.events;

import com.alveza.helios.common.items.shield.HeliosShieldItem;
import com.alveza.helios.config.GeneralConfig;
import com.alveza.helios.handlers.damageSource.ModIndirectDamage;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.init.ModPotions;
import com.alveza.helios.util.ModRand;
import com.alveza.helios.util.ModUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "helios")
public class EventShieldHandler {

    @SubscribeEvent
    public static void afterShieldAndBeforeArmor(LivingHurtEvent event) {

        if (event.getSource() instanceof ModIndirectDamage) {
            ModIndirectDamage damageSource = (ModIndirectDamage) event.getSource();

            if (damageSource.getStoppedByArmor()) {
                damageSource.field_76374_o = false;
            }
            if (damageSource.getDisablesShields()) {
                // ModUtils.canBlockDamageSource decides whether the hit entity could block this
                // source; only players are then passed to func_190777_m.
                if (event.getEntityLiving() != null && ModUtils.canBlockDamageSource(damageSource, event.getEntityLiving())) {
                    if (event.getEntityLiving() instanceof EntityPlayer) {
                        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
                        player.func_190777_m(true);
                    }
                }
            }
        }

        if (event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();

            ItemStack hand_trinket = ModUtils.findTrinket(new ItemStack(ModItems.GREED_TRINKET), player);
            // The trinket acts only if ModUtils.findTrinket returns a non-empty stack and the
            // cooldown tracker does not already hold its item, so a success locks it out for the
            // configured time.
            if (!hand_trinket.func_190926_b() && !player.func_184811_cZ().func_185141_a(hand_trinket.func_77973_b())) {
                if (event.getSource().func_76364_f() instanceof EntityLivingBase) {
                    EntityLivingBase entity = (EntityLivingBase) event.getSource().func_76364_f();
                    // Needs a living attacker from func_76364_f() for which func_184222_aU() is
                    // true, and runs only when field_72995_K is false.
                    if (entity.func_184222_aU() && !player.field_70170_p.field_72995_K) {
                        // Values 1 to 15 pass, which is a 15% chance, as the range includes 100.
                        if (ModRand.range(1, 100) < 16) {
                            hand_trinket.func_77972_a(1, player);
                            // Config seconds become ticks: a hand_trinket_cooldown of 10 gives
                            // 200.
                            player.func_184811_cZ().func_185145_a(hand_trinket.func_77973_b(), (GeneralConfig.hand_trinket_cooldown * 20));
                            // The GREED effect given here raises greed progress by 1 per second in
                            // the greed tick handler for its 200 ticks.
                            player.func_70690_d(new PotionEffect(ModPotions.GREED, 200, 0, false, false));
                            // Damage is half of the player's func_110143_aJ(): 18 gives 9, and a
                            // hand_trinket_cap of 5 lowers that to 5, while a cap of 0 leaves it
                            // unclamped.
                            double damage = player.func_110143_aJ() / 2;
                            if (GeneralConfig.hand_trinket_cap != 0 && damage > GeneralConfig.hand_trinket_cap) damage = GeneralConfig.hand_trinket_cap;
                            // Attacking players are hit with the plain player source; other
                            // attackers get the same source after func_82726_p().
                            if (entity instanceof EntityPlayer) {
                                entity.func_70097_a(DamageSource.func_76365_a(player), (float) damage);
                            } else {
                                entity.func_70097_a(DamageSource.func_76365_a(player).func_82726_p(), (float) damage);
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void doShieldUpdates(LivingAttackEvent e) {
        HeliosShieldItem.handleDamageEvent(e);
    }
}
