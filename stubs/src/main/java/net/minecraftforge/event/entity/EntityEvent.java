package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge 1.12.2's EntityEvent. */
public class EntityEvent extends Event {
    /**
     * No getEntity here, unlike Forge.
     */
    private final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }
}
