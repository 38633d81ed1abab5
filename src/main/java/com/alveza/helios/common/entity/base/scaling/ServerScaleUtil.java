package com.alveza.helios.common.entity.base.scaling;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Server-side helpers that depend on how many players take part in a fight.
 */
public class ServerScaleUtil {

    /**
     * A player within this many blocks keeps a fight going; it matches the champion's 30-block
     * follow range.
     */
    private static final double RESET_RANGE = 30.0D;

    /**
     * Counts the players whose boxes come within RESET_RANGE of the entity's box. The champion
     * starts counting down to its reset only when this is 0.
     */
    public static int getPlayersForReset(Entity entity, World world) {
        // The box grows by 30 on every side, so each axis is tested on its own: a player 29 blocks
        // off along both x and z still counts.
        return world.func_175647_a(EntityPlayer.class, entity.func_174813_aQ().func_186662_g(RESET_RANGE), e -> true).size();
    }
}
