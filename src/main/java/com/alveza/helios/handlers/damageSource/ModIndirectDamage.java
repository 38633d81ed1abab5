package com.alveza.helios.handlers.damageSource;

import net.minecraft.entity.Entity;
import net.minecraft.util.EntityDamageSource;

/**
 * The mod's hit, built by ModDamageSource. It starts out bypassing armour, so the vanilla shield
 * check passes it by; EventShieldHandler clears the bypass on LivingHurtEvent, after shields and
 * before armour, when the source is stopped by armour.
 */
public class ModIndirectDamage extends EntityDamageSource implements IShieldArmorDamage {

    /**
     * Read by EventShieldHandler to decide whether to clear the armour bypass.
     */
    private final boolean stoppedByArmor;
    private final boolean disablesShields;

    public ModIndirectDamage(String damageType, Entity source, boolean stoppedByArmor, boolean disablesShields) {
        super(damageType, source);
        this.stoppedByArmor = stoppedByArmor;
        this.disablesShields = disablesShields;
        // Every instance starts out bypassing armour, whatever stoppedByArmor holds.
        this.func_76348_h();
    }

    @Override
    public boolean getStoppedByArmor() {
        return stoppedByArmor;
    }

    public boolean getDisablesShields() {
        return disablesShields;
    }
}
