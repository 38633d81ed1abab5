package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Forge 1.12.2's EntityRegistry: registers a mod's entity class under its name. */
public class EntityRegistry {
    /**
     * The id, mod, updateFrequency and sendsVelocityUpdates arguments are ignored here, while
     * Forge keeps them for the entity's network tracking.
     */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        EntityEntry entry = new EntityEntry(entityClass, entityName, trackingRange);
        entry.setRegistryName(registryName);
        ForgeRegistries.ENTITIES.register(entry);
        EntityList.register(registryName, entityClass);
    }
}
