/*
 * Spear with two right-click abilities that share one cooldown: while sneaking it casts an area
 * attack through ActionPlayerSummonAOE, otherwise it dashes the player along the look direction
 * and schedules a hit 15 ticks later. The right-click handler records that hit tick in
 * playerTickDamage. The server-side inventory update compares the player's tick counter against
 * it, then slows, damages and knocks back every living entity in a box ahead of the player. Melee
 * hits only play a sound.
 */
package com.alveza.helios.common.items.tools;

import com.alveza.helios.client.item.animation.ADispatcherItem;
import com.alveza.helios.common.entity.player.ActionPlayerSummonAOE;
import com.alveza.helios.config.GeneralConfig;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.init.ModPotions;
import com.alveza.helios.util.ModUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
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

public class ItemChampionSpear extends ToolSword {

    /**
     * Localization key passed to ModUtils.translateDesc to build the single grey tooltip line.
     */
    String info_loc;

    /**
     * Tick at which each player's delayed dash hit fires, by the player's id; client and server
     * threads both use it.
     */
    private final Map<UUID, Integer> playerTickDamage = new ConcurrentHashMap<>();

    public ItemChampionSpear(String name, Item.ToolMaterial material, CreativeTabs tab, String info_loc) {
        super(name, material, tab);

        this.info_loc = info_loc;

        animator = new ADispatcherItem();
    }

    private final String ANIM_SPEAR_ATTACK = "attack";
    private final ADispatcherItem animator;

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Returns true without calling the inherited handler, so melee hits cost no durability
        // here. The pitch is 0.7 divided by a value in [0.2, 0.6), so it falls between about 1.17
        // and 3.5.
        attacker.field_70170_p.func_184148_a(null, attacker.field_70165_t, attacker.field_70163_u, attacker.field_70161_v, ModSoundHandler.CHAMPION_SWING, SoundCategory.NEUTRAL, 0.4F, 0.7F / (attacker.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.2F));
        return true;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // Both branches test the same item cooldown, so the area attack and the dash lock each
        // other out. A sneaking player whose item is on cooldown gets neither, because the else
        // branch also requires the item to be off cooldown.
        if (player.func_70093_af() && !player.func_184811_cZ().func_185141_a(this)){
            worldIn.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSoundHandler.CHAMPION_SUMMON_AOE, SoundCategory.NEUTRAL, 0.75F, 0.7F / (worldIn.field_73012_v.nextFloat() * 0.4F + 0.2F));
            
            //AOE
            new ActionPlayerSummonAOE().performAction(player);
            // The config value is in seconds and times 20 becomes ticks, so a value of 10 blocks
            // both abilities for 200 ticks.
            player.func_184811_cZ().func_185145_a(this, GeneralConfig.champion_spear_aoe_cooldown * 20);
            player.func_70690_d(new PotionEffect(ModPotions.GREED, 200, 1, false, false));
            // The area attack costs 5 durability; the dash below costs 2.
            stack.func_77972_a(5, player);
        }
        else if (!player.func_184811_cZ().func_185141_a(this)) {
            if (!worldIn.field_72995_K) {
                // The attack animation is started only on the server side.
                animator.performItemAnimation(player, stack, false, ANIM_SPEAR_ATTACK);
            }

            worldIn.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSoundHandler.CHAMPION_DASH, SoundCategory.NEUTRAL, 0.75F, 0.7F / (worldIn.field_73012_v.nextFloat() * 0.4F + 0.2F));
            
            // Schedules the delayed hit 15 ticks ahead, and onUpdate fires it only on an exact
            // match. Right-clicking at tick 100 stores 115.
            playerTickDamage.put(player.func_110124_au(), player.field_70173_aa + 15);

            player.func_70690_d(new PotionEffect(ModPotions.GREED, 100, 1, false, false));

            //DASH
            Vec3d moveVec = player.func_70040_Z().func_186678_a(1.7f);

            // Velocity is replaced only when the player can be pushed. The look vector scaled to
            // 1.7 is applied with its vertical part cut to 30%. A level look along x gives motion
            // (1.7, 0, 0), and a 45° upward look adds about 0.36 upward.
            if (player.func_70104_M()) {
                player.field_70159_w = moveVec.field_72450_a;
                player.field_70181_x = moveVec.field_72448_b * 0.3;
                player.field_70179_y = moveVec.field_72449_c;

                // Marks the velocity as changed so the new motion is sent to the client.
                player.field_70133_I = true;
            }

            player.func_184811_cZ().func_185145_a(this, GeneralConfig.champion_spear_dash_cooldown * 20);
            stack.func_77972_a(2, player);
        }
        

        
        return new ActionResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);

        // The hit is resolved only on the server and only for players. It fires from any inventory
        // slot holding the spear, not just the selected one.
        if (!(entityIn instanceof EntityPlayer) || worldIn.field_72995_K) {
            return;
        }

        EntityPlayer player = (EntityPlayer) entityIn;

        // A player with no entry compares against -1, which a non-negative tick counter never
        // equals.
        if (player.field_70173_aa == playerTickDamage.getOrDefault(player.func_110124_au(), -1)) {
            Vec3d playerLookVec = player.func_70040_Z();
            // The probe sits 3.4 blocks ahead horizontally, at eye height plus the unscaled
            // vertical look component. offsetPos is that point relative to the player's feet.
            // Looking level along x with eye height 1.62 gives an offset of (3.4, 1.62, 0).
            Vec3d probePos = new Vec3d(player.field_70165_t + playerLookVec.field_72450_a * 3.4, player.field_70163_u + playerLookVec.field_72448_b + player.func_70047_e(), player.field_70161_v + playerLookVec.field_72449_c * 3.4);
            Vec3d offsetPos = probePos.func_178788_d(player.func_174791_d());

            // The hit zone is the player's bounding box grown 1.6 blocks on every side and moved
            // by the offset; the player is excluded.
            List<EntityLivingBase> targets = player.field_70170_p.func_175647_a(EntityLivingBase.class, player.func_174813_aQ().func_186662_g(1.6).func_191194_a(offsetPos), (e -> e != player));
            if (!targets.isEmpty()) {
                for (EntityLivingBase target : targets) {
                    // Each target first gets 160 ticks of Slowness II. It then takes the item's
                    // attack damage plus the configured bonus as player damage that bypasses
                    // armor.
                    double damage = this.func_150931_i() + GeneralConfig.champion_spear_bonus_damage;

                    target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 160, 1, false, false));
                    target.func_70097_a(DamageSource.func_76365_a(player).func_76348_h(), (float) damage);


                    // knockBack subtracts this target-to-player direction from the target's
                    // motion, so the target is pushed away from the player.
                    Vec3d dir = player.func_174791_d().func_178788_d(target.func_174791_d());
                    onEnemyHit(player, target, dir);
                }

                // The swing sound plays once per hit, and only when at least one entity was
                // caught.
                player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSoundHandler.CHAMPION_SWING, SoundCategory.NEUTRAL, 1F, 0.7F / (player.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.2F));
            }

            // Moving the stored tick 10 into the past means it can never match again. So one
            // right-click yields one hit, even if several spear stacks update in the same tick.
            playerTickDamage.put(player.func_110124_au(), player.field_70173_aa - 10);
        }
    }

    public void onEnemyHit(EntityLivingBase user, EntityLivingBase enemy, Vec3d rammingDir) {
        enemy.func_70653_a(user, 1.9f, rammingDir.field_72450_a, rammingDir.field_72449_c);
    }

    @Override
    protected double getAttackSpeed() {
        // Added to the attack speed attribute by ToolSword's main-hand modifier.
        return -3.0000000953674317;
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.UNCOMMON;
    }
}
