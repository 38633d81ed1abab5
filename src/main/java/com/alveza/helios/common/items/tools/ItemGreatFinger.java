/*
 * Weapon that schedules a single delayed strike. When off cooldown, a right-click plays a sound,
 * starts the attack animation on the server, applies GREED and stores a hit tick 15 ticks ahead in
 * playerTickDamage. The server-side inventory update fires the strike when the player's tick
 * counter reaches that value. The strike slows, damages and knocks back living entities in a box
 * about 4.4 blocks ahead, and breaks blocks there if the player is sneaking at that moment. The
 * stored tick is then pushed into the past, so each use strikes once.
 */
package com.alveza.helios.common.items.tools;

import com.alveza.helios.client.item.animation.ADispatcherItem;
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

public class ItemGreatFinger extends ToolSword {

    /**
     * Localization key passed to ModUtils.translateDesc for the grey tooltip line.
     */
    String info_loc;

    /** The tick of each player's delayed hit, by the player's id; client and server threads both use it. */
    private final Map<UUID, Integer> playerTickDamage = new ConcurrentHashMap<>();

    public ItemGreatFinger(String name, Item.ToolMaterial material, CreativeTabs tab, String info_loc) {
        super(name, material, tab);

        this.info_loc = info_loc;

        animator = new ADispatcherItem();
    }

    private final String ANIM_FINGER_ATTACK = "attack";
    private final ADispatcherItem animator;

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // While on cooldown nothing happens, but SUCCESS is still returned.
        if (!player.func_184811_cZ().func_185141_a(this)) {
            if (!worldIn.field_72995_K) {
                animator.performItemAnimation(player, stack, false, ANIM_FINGER_ATTACK);
            }

            worldIn.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSoundHandler.HAND_AWAKE, SoundCategory.NEUTRAL, 0.75F, 0.7F / (worldIn.field_73012_v.nextFloat() * 0.4F + 0.2F));
            
            // Damage tick, checked for exact equality in the inventory tick; kept per player.
            playerTickDamage.put(player.func_110124_au(), player.field_70173_aa + 15);

            player.func_70690_d(new PotionEffect(ModPotions.GREED, 100, 1, false, false));
            // The cooldown config is in seconds and becomes ticks through the factor 20; each use
            // also costs 5 durability.
            player.func_184811_cZ().func_185145_a(this, GeneralConfig.great_finger_cooldown * 20);
            stack.func_77972_a(5, player);
        }
        

        
        return new ActionResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);

        // Only server-side updates for players resolve the strike, from whichever inventory slot
        // holds the item.
        if (!(entityIn instanceof EntityPlayer) || worldIn.field_72995_K) {
            return;
        }

        EntityPlayer player = (EntityPlayer) entityIn;

        // A missing entry defaults to -1, which the tick counter never equals, so nothing fires
        // before a right-click.
        if (player.field_70173_aa == playerTickDamage.getOrDefault(player.func_110124_au(), -1)) {
            Vec3d playerLookVec = player.func_70040_Z();
            // The probe is 4.4 blocks ahead horizontally, at eye height plus the unscaled vertical
            // look component. Looking level along z with eye height 1.62 gives an offset of (0,
            // 1.62, 4.4).
            Vec3d probePos = new Vec3d(player.field_70165_t + playerLookVec.field_72450_a * 4.4, player.field_70163_u + playerLookVec.field_72448_b + player.func_70047_e(), player.field_70161_v + playerLookVec.field_72449_c * 4.4);
            Vec3d offsetPos = probePos.func_178788_d(player.func_174791_d());

            // The hit box is the player's box grown 2 blocks per side and moved by the offset; the
            // player is excluded.
            List<EntityLivingBase> targets = player.field_70170_p.func_175647_a(EntityLivingBase.class, player.func_174813_aQ().func_186662_g(2).func_191194_a(offsetPos), (e -> e != player));
            if (!targets.isEmpty()) {
                for (EntityLivingBase target : targets) {
                    // Each target takes attack damage plus the configured damage, bypassing armor,
                    // after receiving 160 ticks of Slowness II.
                    double damage = this.func_150931_i() + GeneralConfig.great_finger_damage;

                    target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 160, 1, false, false));
                    target.func_70097_a(DamageSource.func_76365_a(player).func_76348_h(), (float) damage);


                    // knockBack subtracts this target-to-player direction from the target's
                    // motion, pushing the target away.
                    Vec3d dir = player.func_174791_d().func_178788_d(target.func_174791_d());
                    onEnemyHit(player, target, dir);
                }
            }

            // Sneaking is read at strike time, not at the right-click. Blocks in a slightly
            // smaller box, grown 1.5, at the same offset are broken and dropped even when no
            // entity was hit.
            if (player.func_70093_af()) {
                ModUtils.destroyBlocksInAABBDropBlocks(player.func_174813_aQ().func_186662_g(1.5f).func_191194_a(offsetPos), worldIn, player);
            }

            // Setting the tick 10 below the current count prevents another match, so each use
            // strikes once even with several stacks in the inventory.
            playerTickDamage.put(player.func_110124_au(), player.field_70173_aa - 10);
        }
    }

    public void onEnemyHit(EntityLivingBase user, EntityLivingBase enemy, Vec3d rammingDir) {
        enemy.func_70653_a(user, 1.9f, rammingDir.field_72450_a, rammingDir.field_72449_c);
    }

    @Override
    protected double getAttackSpeed() {
        // Main-hand attack speed modifier, slower than the spear's -3.0.
        return -3.2000000953674315;
    }
}
