package com.alveza.helios.common.entity.entities.apostle_hand;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

/**
 * Sends the apostle hand's animations to its three controllers.
 */
public class ADApostleHand {

    /**
     * The hand every command is sent for.
     */
    private final EntityApostleHand mob;

    public ADApostleHand(EntityApostleHand mob) {
        this.mob = mob;
    }

    /**
     * Loops the idle animation on idle_controller.
     */
    public void setIdle(String animation) {
        // Each controller holds one animation, so idle, roots and hand play at once.
        AzCommand.create("idle_controller", animation, AzPlayBehaviors.LOOP).sendForEntity(mob);
    }

    /**
     * Loops the roots animation on idle_roots_controller, alongside the other two.
     */
    public void setIdleRoots(String animation) {
        AzCommand.create("idle_roots_controller", animation, AzPlayBehaviors.LOOP).sendForEntity(mob);
    }

    /**
     * Plays arise or an attack once on hand_controller; sending another replaces it there.
     */
    public void setHandState(String animation) {
        // Play-once, so the hand stops at the end of the animation rather than repeating it.
        AzCommand.create("hand_controller", animation, AzPlayBehaviors.PLAY_ONCE).sendForEntity(mob);
    }
}
