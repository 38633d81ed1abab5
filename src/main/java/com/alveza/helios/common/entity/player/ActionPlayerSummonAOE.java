package com.alveza.helios.common.entity.player;

import com.alveza.helios.common.entity.entities.boss.action.ActionKnightStomp;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The champion spear's sneak attack: raises a ring of radius 3 with 7 Champion AOE spikes around
 * the player, the same ring the boss's triple stomp always raises around itself.
 */
public class ActionPlayerSummonAOE {

    /**
     * No target is needed: the ring is centred on the player alone.
     */
    public void performAction(EntityPlayer player) {
        World world = player.field_70170_p;
        // The spear calls this on both sides; only the server spawns the spikes (the surface scan
        // finds nothing on the client anyway).
        if (world.field_72995_K) {
            return;
        }

        // Radius 3 and 7 spikes must stay equal to ActionKnightStomp's values for both rings to
        // match.
        ActionKnightStomp.spikeRing(player, 3, 7);
    }
}
