/*
 * Defines a per-player "greed" capability made of an enabled flag and an integer progress value.
 * HeliosPlayerGreedMethods is the default holder of both values. Storage writes them into an NBT
 * compound and reads them back, each under its own key. Provider binds one instance to one
 * capability, answers capability queries for it, and hands saving and loading to that capability's
 * storage. Main registers the interface with Storage and the default factory, and Forge then
 * injects PLAYER_GREED_CAP.
 */
package com.alveza.helios.capability;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class CapabilityPlayerGreed {
    /**
     * Stays null until Forge registers the capability during preInit; a Provider built before then
     * holds null and matches no query.
     */
    @CapabilityInject(IPlayerGreedCapability.class)
    public static net.minecraftforge.common.capabilities.Capability<IPlayerGreedCapability> PLAYER_GREED_CAP = null;

    /** The ID of the capability aspect **/
    public static final ResourceLocation ID = new ResourceLocation("helios", "heliosPlayerGreed");

    /**
     * The NBT keys for the two values. Renaming either key means data saved under the old key is
     * no longer read back.
     */
    private static final String PLAYER_GREED = "heliosPlayerGreedProgress";
    private static final String PLAYER_GREED_BOOL = "heliosPlayerGreedBoolean";

    public interface IPlayerGreedCapability {
        boolean isGreedEnabled();

        void setGreedEnabled(boolean enabled);

        int getPlayerGreedProgress();
        void setPlayerGreedProgress(int progress);
    }

    /**
     * A new instance starts with progress 0 and greed disabled, from Java's field defaults.
     * Neither setter checks its value, so any int, including a negative one, is accepted as
     * progress.
     */
    public static class HeliosPlayerGreedMethods implements IPlayerGreedCapability {
        private int playerGreedCurrent;
        private boolean playerGreedEnabled;

        @Override
        public boolean isGreedEnabled() {
            return this.playerGreedEnabled;
        }

        @Override
        public void setGreedEnabled(boolean val) {
            this.playerGreedEnabled = val;
        }

        @Override
        public int getPlayerGreedProgress() {
            return playerGreedCurrent;
        }

        @Override
        public void setPlayerGreedProgress(int val) {
            playerGreedCurrent = val;
        }
    }

    public static class Storage implements net.minecraftforge.common.capabilities.Capability.IStorage<IPlayerGreedCapability> {
        @Override
        @Nullable
        public NBTBase writeNBT(Capability<IPlayerGreedCapability> capability, IPlayerGreedCapability instance, EnumFacing side) {
            // Both values go into one compound, which readNBT expects to get back unchanged.
            NBTTagCompound compound = new NBTTagCompound();
            compound.func_74768_a(PLAYER_GREED, instance.getPlayerGreedProgress());
            compound.func_74757_a(PLAYER_GREED_BOOL, instance.isGreedEnabled());
            return compound;
        }

        @Override
        public void readNBT(Capability<IPlayerGreedCapability> capability, IPlayerGreedCapability instance, EnumFacing side, NBTBase nbt) {
            // The cast assumes the tag is the compound that writeNBT produced; any other tag type
            // throws ClassCastException.
            NBTTagCompound compound = (NBTTagCompound) nbt;
            instance.setPlayerGreedProgress(compound.func_74762_e(PLAYER_GREED));
            instance.setGreedEnabled(compound.func_74767_n(PLAYER_GREED_BOOL));
        }
    }

    /** Class used to attach the capability correctly to the player **/
    public static class Provider implements ICapabilitySerializable<NBTBase> {

        /**
         * Fixed at construction; the facing is only passed through to the storage on save and
         * load.
         */
        final net.minecraftforge.common.capabilities.Capability<IPlayerGreedCapability> capability;
        final EnumFacing facing;
        final IPlayerGreedCapability instance;

        public Provider(IPlayerGreedCapability instance, net.minecraftforge.common.capabilities.Capability<IPlayerGreedCapability> capability, @Nullable EnumFacing facing) {
            this.instance = instance;
            this.capability = capability;
            this.facing = facing;
        }

        @Override
        public boolean hasCapability(@Nullable net.minecraftforge.common.capabilities.Capability<?> capability, EnumFacing facing) {
            // Compares by identity against the capability given at construction and ignores
            // facing, so the capability is reported on every side.
            return capability == getCapability();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getCapability(@Nullable net.minecraftforge.common.capabilities.Capability<T> capability, EnumFacing facing) {
            // For a matching capability it returns the single stored instance through
            // Capability.cast; for any other capability it returns null.
            return capability == getCapability() ? (T) getCapability().cast(instance) : null;
        }

        final Capability<IPlayerGreedCapability> getCapability() {
            return capability;
        }

        EnumFacing getFacing() {
            return this.facing;
        }

        final IPlayerGreedCapability getInstance() {
            return this.instance;
        }

        @Override
        public NBTBase serializeNBT() {
            // Delegates to the capability's registered storage, which is Storage above once Main
            // has registered it.
            return getCapability().writeNBT(getInstance(), getFacing());
        }

        @Override
        public void deserializeNBT(NBTBase nbt) {
            // Passes the NBT into the same instance the provider exposes, so a loaded player sees
            // the restored values.
            getCapability().readNBT(getInstance(), getFacing(), nbt);
        }
    }
}
