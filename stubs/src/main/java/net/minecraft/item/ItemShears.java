package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.IShearable;

/** Stand-in for Minecraft 1.12.2's ItemShears: with Forge, breaking an IShearable block shears it. */
public class ItemShears extends Item {
    public ItemShears() {
        func_77625_d(1);
        func_77656_e(238);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, EntityPlayer player) {
        Block block = player.field_70170_p.func_180495_p(pos).func_177230_c();
        if (player.field_70170_p.field_72995_K || !(block instanceof IShearable) || !((IShearable) block).isShearable(itemstack, player.field_70170_p, pos)) return false;
        // Fortune is fixed at 0; the game passes the shears' Fortune level and skips creative
        // players.
        for (ItemStack stack : ((IShearable) block).onSheared(itemstack, player.field_70170_p, pos, 0)) Block.func_180635_a(player.field_70170_p, pos, stack);
        itemstack.func_77972_a(1, player);
        player.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
        return true;
    }
}
