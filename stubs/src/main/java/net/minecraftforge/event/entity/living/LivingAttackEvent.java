package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** Stand-in for Forge 1.12.2's LivingAttackEvent: fired first on damage; cancelling stops the hit. */
@Cancelable
public class LivingAttackEvent extends LivingEvent {
    private final DamageSource source;
    /**
     * No getAmount here, unlike Forge.
     */
    private final float amount;

    public LivingAttackEvent(EntityLivingBase entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
        this.amount = amount;
    }

    public DamageSource getSource() { return source; }
}
