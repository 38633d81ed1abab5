/*
 * Holds one prebuilt play-once command for the beam's summon animation and resends that same
 * command to its beam on each summonEntity call.
 */
package com.alveza.helios.common.entity.entities.attacks.god_beam;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

/**
 * Sends the beam's summon animation to its entity as a one-shot command.
 */
public class ADGodBeam {
    private final EntityGodBeam mob;
    private final AzCommand summonCommand;

    public ADGodBeam(EntityGodBeam mob, String summonAnimation) {
        this.mob = mob;
        // The controller name must match the one AnimatorGodBeam registers.
        this.summonCommand = AzCommand.create("idle_controller", summonAnimation, AzPlayBehaviors.PLAY_ONCE);
    }

    public void summonEntity() {
        summonCommand.sendForEntity(this.mob);
    }
}
