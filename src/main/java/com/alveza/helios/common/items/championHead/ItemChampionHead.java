package com.alveza.helios.common.items.championHead;

import com.alveza.helios.common.blocks.championHead.BlockChampionHead;
import com.alveza.helios.common.entity.tileEntities.TileEntityChampionHead;

import net.minecraft.block.BlockSkull;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The champion head's item. Like a skull it stands on a floor facing UP, turned to the player, or
 * hangs on a wall facing the clicked face; the block makes its tile entity.
 */
public class ItemChampionHead extends ItemBlock {

    public ItemChampionHead(BlockChampionHead block) {
        super(block);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // A head cannot hang under a block.
        if (facing == EnumFacing.DOWN) {
            // Refused before anything else, so clicking a block's underside never places a head.
            return EnumActionResult.FAIL;
        }

        // A replaceable block, such as tall grass, is taken over and the head stands on the floor;
        // otherwise the head goes in front of the clicked face.
        if (worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos)) {
            facing = EnumFacing.UP;
        } else {
            pos = pos.func_177972_a(facing);
        }

        // Tested after pos may have moved, so it checks the spot the head will actually take.
        if (!this.field_150939_a.func_176196_c(worldIn, pos)) {
            return EnumActionResult.FAIL;
        }

        if (!worldIn.field_72995_K) {
            // Flag 3 notifies neighbours and sends the change to clients.
            worldIn.func_180501_a(pos, this.field_150939_a.func_176223_P().func_177226_a(BlockSkull.field_176418_a, facing), 3);

            TileEntity tileentity = worldIn.func_175625_s(pos);
            if (tileentity instanceof TileEntityChampionHead && facing == EnumFacing.UP) {
                // On the floor the head turns to the player's yaw, in 16 steps.
                ((TileEntityChampionHead) tileentity).func_145903_a((int) Math.floor(player.field_70177_z * 16.0F / 360.0F + 0.5D) & 15);
            }

            // Only the server shrinks the stack, so one head is used per placement.
            player.func_184586_b(hand).func_190918_g(1);
        }

        // Reported on both sides, though only the server places the block.
        return EnumActionResult.SUCCESS;
    }
}
