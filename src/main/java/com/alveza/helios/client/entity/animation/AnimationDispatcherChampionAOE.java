/*
 * Plays the one-shot "summon" animation on the idle controller of one champion AOE entity. The
 * command is built once per dispatcher and resent on every call.
 */
package com.alveza.helios.client.entity.animation;

import com.alveza.helios.common.entity.entities.attacks.EntityChampionAOE;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

public class AnimationDispatcherChampionAOE {

    private final EntityChampionAOE championAOE;

    public AnimationDispatcherChampionAOE(EntityChampionAOE championAOE)
    {
        this.championAOE = championAOE;
    }

    /**
     * Local Fields
     */
    private final AzCommand idleCommand = AzCommand.create(AnimationStrings.IDLE_CONTROLLER, "summon", AzPlayBehaviors.PLAY_ONCE);

    /**
     * Playing Animations
     */
    public void summonEntity() {
        // The controller named in the command must be one registered by AnimatorChampionAOE, or
        // there is nothing to play it on.
        idleCommand.sendForEntity(championAOE);
    }
}
