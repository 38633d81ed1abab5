/*
 * Sword that rewards melee hits on non-undead targets and has a right-click burst. For a player
 * attacker, a hit has a 1 in 2 chance to restore one food point, grant a short GREED effect and
 * cost one durability. When off cooldown, a right-click deals armor-bypassing damage to every
 * living entity within 12 blocks: a quarter of max health, capped by config. It drains food if any
 * were hit, then applies GREED, the cooldown and a durability cost, plays a sound and, on the
 * client, draws two particle rings.
 */
package com.alveza.helios.common.items.tools;

import com.alveza.helios.Main;
import com.alveza.helios.config.GeneralConfig;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.init.ModPotions;
import com.alveza.helios.util.ModUtils;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ManusSword extends ToolSword {

    /**
     * Localization key passed to ModUtils.translateDesc for the grey tooltip line.
     */
    String info_loc;

    public ManusSword(String name, Item.ToolMaterial material, CreativeTabs tab, String info_loc) {
        super(name, material, tab);

        this.info_loc = info_loc;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        if (target.func_70668_bt() != EnumCreatureAttribute.UNDEAD) {
            // nextInt(2) returns 0 or 1, so the reward triggers on about half of the qualifying
            // hits.
            if (target.field_70170_p.field_73012_v.nextInt(2) == 0 && attacker instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) attacker;
                player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 1);
                player.func_70690_d(new PotionEffect(ModPotions.GREED, 80, 0, false, false));
                stack.func_77972_a(1, player);
            }
        }

        // Returns true without calling the inherited handler, so hits that miss the roll cost no
        // durability.
        return true;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        if (!player.func_184811_cZ().func_185141_a(this)) {

            // The search area is the player's bounding box grown 12 blocks on each side; the
            // player is excluded.
            List<EntityLivingBase> targets = player.field_70170_p.func_175647_a(EntityLivingBase.class, player.func_174813_aQ().func_186662_g(12), (e -> e != player));
            if (!targets.isEmpty()) {

                for (EntityLivingBase target : targets) {
                    // A quarter of max health, then capped. A 20-health target takes 5, and a
                    // 400-health target would take 100 unless manus_sword_damage_cap is lower.
                    double healthDamage = target.func_110138_aP() * 0.25D;

                    if (healthDamage > GeneralConfig.manus_sword_damage_cap) healthDamage = GeneralConfig.manus_sword_damage_cap;

                    target.func_70097_a(DamageSource.func_76365_a(player).func_76348_h(), (float) healthDamage);
                }


                // Drains 10 food points, down to no less than 0, but only when at least one target
                // was found.
                player.func_71024_bL().func_75114_a(Math.max(0, player.func_71024_bL().func_75116_a() - 10));
            }


            // GREED III for 200 ticks, the cooldown and 5 durability are applied whether or not
            // any target was found.
            player.func_70690_d(new PotionEffect(ModPotions.GREED, 200, 2, false, false));
            player.func_184811_cZ().func_185145_a(this, GeneralConfig.manus_sword_cooldown * 20);
            stack.func_77972_a(5, player);

            player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSoundHandler.UTIL_MANUS_SWORD_CAST, SoundCategory.NEUTRAL, 0.75F, 0.7F / (player.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.2F));


            // Particles are spawned only on the client. circleCallback hands back ring positions
            // in x and y, which are moved to x and z so the rings lie flat, 1 and 2 blocks above
            // the player's feet.
            if (worldIn.field_72995_K) {
                Main.proxy.spawnParticle(4, player.field_70165_t, player.field_70163_u + 2.5D, player.field_70161_v, 0.0D, 0.0D, 0.0D, 0);

                ModUtils.circleCallback(12, 12, (pos) -> {
                    pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b);

                    Main.proxy.spawnParticle(1, player.field_70165_t + pos.field_72450_a, player.field_70163_u + 1.0D, player.field_70161_v + pos.field_72449_c, 0.0D, 0.1D, 0.0D, 9320921);
                });

                ModUtils.circleCallback(12, 13, (pos) -> {
                    pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b);

                    Main.proxy.spawnParticle(1, player.field_70165_t + pos.field_72450_a, player.field_70163_u + 2.0D, player.field_70161_v + pos.field_72449_c, 0.0D, 0.1D, 0.0D, 9320921);
                });
            }
        }

        return new ActionResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    protected double getAttackSpeed() {
    // Attack speed modifier, faster than ToolSword's default of -2.4.
    return -2.3000000953674316;
}
}
