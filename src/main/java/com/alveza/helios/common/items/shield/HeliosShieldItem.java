package com.alveza.helios.common.items.shield;

import com.alveza.helios.common.items.ItemBase;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.handlers.damageSource.ModIndirectDamage;
import com.alveza.helios.util.ModUtils;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

/**
 * Shield base: held right-click blocks. The mod's hits bypass the vanilla shield check, so the
 * blocking is done here, on LivingAttackEvent.
 */
public class HeliosShieldItem extends ItemBase {

    public HeliosShieldItem(String name, CreativeTabs tab) {
        super(name, tab);
        // One per stack, since each shield wears separately.
        this.field_77777_bU = 1;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer player, EnumHand hand) {
        // The player starts using the shield; from then until release their active stack is this
        // one.
        player.func_184598_c(hand);
        return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BLOCK;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // Blocking lasts as long as the button is held.
        return 72000;
    }

    /**
     * A player blocking with a Helios shield stops the hit: the event is cancelled, the block sound
     * plays and the shield wears by 1. A ModIndirectDamage that disables shields is let through,
     * so EventShieldHandler can put the shield on cooldown when the hurt event follows.
     */
    public static void handleDamageEvent(LivingAttackEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        // The stack in use; if it is not a HeliosShieldItem, the hit goes through untouched.
        ItemStack shield = player.func_184607_cu();
        DamageSource source = event.getSource();

        // Tested before the shield itself, so a disabling hit is never stopped, even with a shield
        // raised.
        if (source instanceof ModIndirectDamage && ((ModIndirectDamage) source).getDisablesShields()) {
            return;
        }

        if (shield.func_77973_b() instanceof HeliosShieldItem && ModUtils.canBlockDamageSource(source, player)) {
            event.setCanceled(true);
            // Pitch varies between 0.8 and 1.2.
            player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSoundHandler.UTIL_MANUS_SHIELD_BLOCK, SoundCategory.NEUTRAL, 1.0F, 0.8F + player.field_70170_p.field_73012_v.nextFloat() * 0.4F);
            // One point of wear per blocked hit, whatever the damage.
            shield.func_77972_a(1, player);
        }
    }
}
