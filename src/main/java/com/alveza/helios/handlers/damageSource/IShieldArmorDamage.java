/*
 * Declares a single boolean query, getStoppedByArmor, for implementers to answer.
 */
package com.alveza.helios.handlers.damageSource;

public interface IShieldArmorDamage {

    boolean getStoppedByArmor();
}
