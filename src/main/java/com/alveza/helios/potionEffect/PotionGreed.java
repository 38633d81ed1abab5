package com.alveza.helios.potionEffect;

import net.minecraft.potion.Potion;

/**
 * The Greed effect. It does nothing by itself: EventPlayerGreed raises the player's greed
 * progress each second while it is active.
 */
public class PotionGreed extends Potion {

    /**
     * The one name is also the registry name, so each potion needs its own.
     */
    public PotionGreed(String name, boolean isBad, int color) {
        super(isBad, color);
        this.func_76390_b(name);
        this.setRegistryName(name);
    }
}
