/*
 * Using the scroll does nothing while the item is cooling down. Otherwise it damages the living
 * entities around the player, plays a sound, draws particle rings on the client, costs 5 food, and
 * applies the Greed effect. Only the server side consumes one scroll and starts the cooldown,
 * which then blocks later uses until it expires.
 */
package com.alveza.helios.common.items;

import com.alveza.helios.Main;
import com.alveza.helios.config.GeneralConfig;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.init.ModPotions;
import com.alveza.helios.util.ModUtils;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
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

/**
 * The Scroll of Greed deals half of the max health of every nearby mob as damage, capped by the config.
 */
public class ItemGreedScroll extends ItemBase {

    /**
     * Translation key for the tooltip line.
     */
    String info_loc;

    public ItemGreedScroll(String name, CreativeTabs tab, String info_loc) {
        super(name, tab);
        // A stack holds at most 4 scrolls.
        this.func_77625_d(4);
        this.info_loc = info_loc;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_184811_cZ().func_185141_a(this)) {
            // The player's box is grown by 5 on every side. The user is excluded, but other
            // players are not.
            List<EntityLivingBase> targets = player.field_70170_p.func_175647_a(EntityLivingBase.class, player.func_174813_aQ().func_186662_g(5.0), e -> e != player);
            if (!targets.isEmpty()) {
                for (EntityLivingBase target : targets) {
                    double healthDamage = target.func_110138_aP() * 0.5;
                    // For example, 200 max health gives 100, which a cap of 40 lowers to 40, while
                    // a mob with 20 max health takes 10.
                    if (healthDamage > GeneralConfig.greed_scroll_damage_cap) healthDamage = GeneralConfig.greed_scroll_damage_cap;
                    // The damage counts as the player's and ignores armor.
                    target.func_70097_a(DamageSource.func_76365_a(player).func_76348_h(), (float) healthDamage);
                }
            }

            player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSoundHandler.UTIL_MANUS_SCROLL_CAST, SoundCategory.NEUTRAL, 0.75F, 0.7F / (player.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.2F));
            if (worldIn.field_72995_K) {
                // Client only: a single particle 3.5 blocks above the player's feet, then two
                // rings.
                Main.proxy.spawnParticle(4, player.field_70165_t, player.field_70163_u + 3.5, player.field_70161_v, 0, 0, 0, 0x0);
                // Each point's second component is moved to z and y is set to 0, which lays the
                // ring flat 1 block up. The next ring repeats this 2 blocks up, with 13 in place
                // of 12.
                ModUtils.circleCallback(6.0f, 12, pos -> {
                    pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b);
                    Main.proxy.spawnParticle(1, player.field_70165_t + pos.field_72450_a, player.field_70163_u + 1, player.field_70161_v + pos.field_72449_c, 0, 0.1, 0, 0x8E39D9);
                });
                ModUtils.circleCallback(6.0f, 13, pos -> {
                    pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b);
                    Main.proxy.spawnParticle(1, player.field_70165_t + pos.field_72450_a, player.field_70163_u + 2, player.field_70161_v + pos.field_72449_c, 0, 0.1, 0, 0x8E39D9);
                });
            }
            // Costs 5 hunger, down to no less than 0. This runs on both sides, and the server value
            // is the one that holds.
            player.func_71024_bL().func_75114_a(Math.max(0, player.func_71024_bL().func_75116_a() - 5));
            if (!worldIn.field_72995_K) {
                // The config value is treated as seconds and multiplied by 20 ticks, so 30 gives a
                // 600-tick cooldown.
                stack.func_190918_g(1);
                player.func_184811_cZ().func_185145_a(this, GeneralConfig.greed_scroll_cooldown * 20);
            }
            // Greed lasts 200 ticks at amplifier 3, with the ambient and particle flags both off.
            player.func_70690_d(new PotionEffect(ModPotions.GREED, 200, 3, false, false));
        }
        // Reports SUCCESS even while the item is cooling down.
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }
}
