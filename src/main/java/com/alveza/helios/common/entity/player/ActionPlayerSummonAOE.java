package com.alveza.helios.common.entity.player;

import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;
import com.alveza.helios.common.entity.entities.boss.action.ActionKnightTripleStomp;
import com.alveza.helios.util.ModUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * The champion spear's sneak attack: raises a ring of radius 3 with 7 Champion AOE spikes around
 * the player, the same ring the boss's triple stomp always raises around itself.
 */
public class ActionPlayerSummonAOE {

    public void performAction(EntityPlayer player) {
        World world = player.field_70170_p;
        // The spear calls this on both sides; only the server spawns the spikes (the surface scan
        // finds nothing on the client anyway).
        if (world.field_72995_K) {
            return;
        }

        ActionKnightTripleStomp stomp = new ActionKnightTripleStomp();
        ModUtils.circleCallback(3, 7, (pos) -> {
            // The callback's y component is the horizontal z offset around the player.
            pos = new Vec3d(pos.field_72450_a, 0, pos.field_72448_b).func_178787_e(player.func_174791_d());
            // Same scan as the stomp: from 4 above to 5 below the player's feet.
            int y = stomp.getSurfaceHeight(world, new BlockPos(pos.field_72450_a, 0, pos.field_72449_c), (int) player.field_70163_u - 5, (int) player.field_70163_u + 4);
            EntityChampionAOE spike = new EntityChampionAOE(world, player);
            spike.func_70107_b(pos.field_72450_a, y + 1, pos.field_72449_c);
            world.func_72838_d(spike);
        });
    }
}
