package com.alveza.helios.common.items;

import com.alveza.helios.config.GeneralConfig;
import com.alveza.helios.util.ModUtils;
import com.alveza.helios.util.PlayerGreedUtils;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * The manus compass shows the player how far their greed has progressed, as a message on the HUD.
 */
public class ItemManusCompass extends ItemBase {

    String info_loc;

    public ItemManusCompass(String name, CreativeTabs tab, String info_loc) {
        super(name, tab);
        // One compass per stack, with 64 uses of durability.
        this.field_77777_bU = 1;
        this.func_77656_e(64);
        this.info_loc = info_loc;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.GRAY + ModUtils.translateDesc(info_loc));
    }


    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_184811_cZ().func_185141_a(this) && !worldIn.field_72995_K) {
            int greedCap = GeneralConfig.mod_greed_cap;
            // The messages step by quarters of the greed cap; progress at the cap still shows the
            // very high message. Above the cap no message is shown, but durability and cooldown
            // still apply.
            if (PlayerGreedUtils.getPlayerGreedProgress(player) < greedCap * 0.25) {
                player.func_146105_b(new TextComponentTranslation("helios.low_greed"), true);
            } else if (PlayerGreedUtils.getPlayerGreedProgress(player) < greedCap * 0.5) {
                player.func_146105_b(new TextComponentTranslation("helios.mid_greed"), true);
            } else if (PlayerGreedUtils.getPlayerGreedProgress(player) < greedCap * 0.75) {
                player.func_146105_b(new TextComponentTranslation("helios.high_greed"), true);
            } else if (PlayerGreedUtils.getPlayerGreedProgress(player) <= greedCap) {
                player.func_146105_b(new TextComponentTranslation("helios.very_high_greed"), true);
            }
            stack.func_77972_a(1, player);
            // A 40-tick cooldown, which is 2 seconds.
            player.func_184811_cZ().func_185145_a(this, 40);
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }
}
