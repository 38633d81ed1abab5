package com.alveza.helios.potionEffect;

import net.minecraft.potion.Potion;

/**
 * The Stagnation effect. It does nothing by itself: while it is active EventPlayerGreed neither
 * raises nor lowers greed progress.
 */
public class PotionStagnant extends Potion {

    /**
     * The one name is also the registry name, so each potion needs its own.
     */
    public PotionStagnant(String name, boolean isBad, int color) {
        super(isBad, color);
        this.func_76390_b(name);
        this.setRegistryName(name);
    }
}
