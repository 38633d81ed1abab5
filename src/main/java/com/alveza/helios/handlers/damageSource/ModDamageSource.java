package com.alveza.helios.handlers.damageSource;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

/**
 * Builds the mod's damage sources: ModDamageSource.builder().type(..).directEntity(..).build(),
 * with disablesShields() for hits that put a blocking player's shield on cooldown.
 */
public class ModDamageSource {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Unset fields stay null or false, and build passes them on as they are.
         */
        private String type;
        private Entity directEntity;
        private boolean disablesShields;

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder directEntity(Entity directEntity) {
            this.directEntity = directEntity;
            return this;
        }

        public Builder disablesShields() {
            // Only turns the flag on; a builder cannot clear it again.
            this.disablesShields = true;
            return this;
        }

        /**
         * Every source built here is stopped by armour: it bypasses armour only until
         * EventShieldHandler clears the flag.
         */
        public DamageSource build() {
            // stoppedByArmor is always true here; each call makes a new source.
            return new ModIndirectDamage(type, directEntity, true, disablesShields);
        }
    }
}
