/*
 * Sends AzureLib animation commands to one entity, using three named controllers: looping idles on
 * an upper and a lower controller, and one-shot clips on a states controller. The idle commands
 * are built once per instance and reused, while status commands are built on each call.
 */
package com.alveza.helios.common.entity.entities.manus_avatiria;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

public class ADManusAvaritia {

    private final String ANIM_IDLE = "idle_awake";
    private final String ANIM_IDLE_ROOTS = "idle_roots";
    private final String ANIM_IDLE_ASLEEP = "idle_sleep";

    private final EntityManusAvaritia mob;
    private final AzCommand idleRoots = AzCommand.create("idle_lower_controller", ANIM_IDLE_ROOTS, AzPlayBehaviors.LOOP);

    private final AzCommand idleMode = AzCommand.create("idle_upper_controller", ANIM_IDLE, AzPlayBehaviors.LOOP);

    private final AzCommand idleAsleep = AzCommand.create("idle_upper_controller", ANIM_IDLE_ASLEEP, AzPlayBehaviors.LOOP);

    public ADManusAvaritia(EntityManusAvaritia mob) {
        this.mob = mob;
    }

    /**
     * Awake and asleep both target the upper controller, so sending one replaces whichever of the
     * two was playing.
     */
    public void setIdleMode(boolean isAsleep) {
        if(isAsleep) {
            idleAsleep.sendForEntity(mob);
        } else {
            idleMode.sendForEntity(mob);
        }
    }

    public void setRootsIdle() {
        // Uses the lower controller, so the roots loop can play alongside either upper idle.
        idleRoots.sendForEntity(mob);
    }

    public void setStatusUpdate(String animationString) {
        // The animation name is passed through as given, with no check that it exists in the
        // animation file.
        AzCommand command = AzCommand.create("states_controller", animationString, AzPlayBehaviors.PLAY_ONCE);
        command.sendForEntity(mob);
    }
}
