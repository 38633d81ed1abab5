package com.alveza.helios.common.entity.entities.boss.action;

import com.alveza.helios.common.entity.ai.action.IAction;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;

import net.minecraft.entity.EntityLivingBase;

/**
 * The flying slam's landing: a large ring of radius 9 with 20 spikes around the actor, spaced
 * like the triple stomp's rings.
 */
public class ActionKnightLargeAOE implements IAction {

    @Override
    public void performAction(EntityHeliosMobBase actor, EntityLivingBase target) {
        // The target is not used; the ring is centred on the actor wherever the target stands.
        ActionKnightStomp.spikeRing(actor, 9, 20);
    }
}
