package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for Forge 1.12.2's EntityEntry: a registered entity class with its tracking settings. */
public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {
    private final Class<? extends Entity> cls;
    private final String name;
    private final int trackingRange;

    public EntityEntry(Class<? extends Entity> cls, String name, int trackingRange) {
        this.cls = cls;
        this.name = name;
        this.trackingRange = trackingRange;
    }
}
