/*
 * Action a Helios mob runs against a living target. NONE is a shared lambda that does nothing.
 */
package com.alveza.helios.common.entity.ai.action;

import com.alveza.helios.common.entity.base.EntityHeliosMobBase;

import net.minecraft.entity.EntityLivingBase;

public interface IAction {

    IAction NONE = (actor, target) -> {};

    void performAction(EntityHeliosMobBase actor, EntityLivingBase target);

}
