package com.alveza.helios.common.entity.entities.boss;

import com.alveza.helios.client.entity.animation.AnimationStrings;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

/**
 * Sends the champion's animation commands. Idle and walk share the upper and lower controllers,
 * so sending one replaces the other; states and attacks each have a controller of their own.
 */
public class ADNamelessChampion {

    private final String ANIM_IDLE = "idle";
    private final String ANIM_WALK = "walk";

    private final EntityNamelessChampion mob;

    /**
     * These four commands never change, so they are built once and reused. Attack and state
     * commands are built per call because their names vary.
     */
    private final AzCommand idleUpper = AzCommand.create(AnimationStrings.IDLE_UPPER_CONTROLLER, ANIM_IDLE, AzPlayBehaviors.LOOP);
    private final AzCommand idleLower = AzCommand.create(AnimationStrings.IDLE_LOWER_CONTROLLER, ANIM_IDLE, AzPlayBehaviors.LOOP);
    private final AzCommand walkUpper = AzCommand.create(AnimationStrings.IDLE_UPPER_CONTROLLER, ANIM_WALK, AzPlayBehaviors.LOOP);
    private final AzCommand walkLower = AzCommand.create(AnimationStrings.IDLE_LOWER_CONTROLLER, ANIM_WALK, AzPlayBehaviors.LOOP);

    public ADNamelessChampion(EntityNamelessChampion mob) {
        this.mob = mob;
    }

    /**
     * Plays the named attack once on the attack controller.
     */
    public void performAttack(String animationString) {
        AzCommand.create(AnimationStrings.ATTACK_CONTROLLER, animationString, AzPlayBehaviors.PLAY_ONCE).sendForEntity(mob);
    }

    /**
     * Plays the named state animation (waking, transforming, dying) once on the states controller.
     */
    public void setStateAnimation(String animationString) {
        setStateAnimation(animationString, false);
    }

    /**
     * Plays the named state animation on the states controller, looping it when loop is set (the
     * sleep pose).
     */
    public void setStateAnimation(String animationString, boolean loop) {
        // With loop false this plays once, the same as the one-argument overload.
        AzCommand.create(AnimationStrings.STATES_CONTROLLER, animationString, loop ? AzPlayBehaviors.LOOP : AzPlayBehaviors.PLAY_ONCE).sendForEntity(mob);
    }

    /**
     * Loops walk on both body halves while the champion moves on the ground, idle otherwise.
     */
    public void handleIdleStates(boolean isMovingOnGround) {
        // Both halves always get the same animation on a call, so upper and lower never mix walk
        // and idle.
        if (isMovingOnGround) {
            walkUpper.sendForEntity(mob);
            walkLower.sendForEntity(mob);
        } else {
            idleUpper.sendForEntity(mob);
            idleLower.sendForEntity(mob);
        }
    }
}
