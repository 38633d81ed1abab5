/*
 * Fetches a player's greed capability and reads or sets its progress through it. The getter and
 * setter each look the capability up again on every call.
 */
package com.alveza.helios.util;

import com.alveza.helios.capability.CapabilityPlayerGreed;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Reads and writes a player's greed capability.
 */
public class PlayerGreedUtils {

    @Nullable
    public static CapabilityPlayerGreed.IPlayerGreedCapability getCapability(EntityPlayer player) {
        return player.getCapability(CapabilityPlayerGreed.PLAYER_GREED_CAP, null);
    }

    public static int getPlayerGreedProgress(EntityPlayer player) {
        // Precondition: the player must carry the greed capability, as the lookup result is used
        // directly.
        return getCapability(player).getPlayerGreedProgress();
    }

    public static void setPlayerGreedProgress(EntityPlayer player, int progress) {
        getCapability(player).setPlayerGreedProgress(progress);
    }
}
