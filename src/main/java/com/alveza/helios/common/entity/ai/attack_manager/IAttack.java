/*
 * Implemented by mobs driven by the timed attack tasks, whose startAttack result becomes the ticks
 * until the next attack.
 */
package com.alveza.helios.common.entity.ai.attack_manager;

import net.minecraft.entity.EntityLivingBase;

public interface IAttack {

    int startAttack(EntityLivingBase target, float distanceSqr, boolean strafingBackwards);

}
