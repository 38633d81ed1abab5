package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** Stand-in for Forge 1.12.2's LivingDeathEvent. */
@Cancelable
public class LivingDeathEvent extends LivingEvent {
    /**
     * Stored without the getSource Forge provides.
     */
    private final DamageSource source;

    public LivingDeathEvent(EntityLivingBase entity, DamageSource source) {
        super(entity);
        this.source = source;
    }
}
