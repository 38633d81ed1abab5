/*
 * Holds one prebuilt AzCommand that plays grab_player with PLAY_ONCE on idle_controller.
 * summonEntity sends it for the owning EntityGreedHand each time it is called, so the controller
 * name must match the one AnimatorGreedHand registers.
 */
package com.alveza.helios.common.entity.entities.effects.greed_hand;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

public class ADGreedHand {
    private final EntityGreedHand mob;

    private final AzCommand idleCommand = AzCommand.create("idle_controller", "grab_player", AzPlayBehaviors.PLAY_ONCE);

    public ADGreedHand(EntityGreedHand mob)
    {
        this.mob = mob;
    }

    public void summonEntity()
    {
        idleCommand.sendForEntity(this.mob);
    }
}
