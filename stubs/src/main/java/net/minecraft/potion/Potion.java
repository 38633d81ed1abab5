package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for Minecraft 1.12.2's Potion: an effect kind with a name and colour. */
public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private final boolean isBadEffect;
    private final int liquidColor;
    private String name = "";

    protected Potion(boolean isBadEffect, int liquidColor) {
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    /**
     * This is never ready in this stub, unlike Minecraft, where regeneration, poison, wither and
     * hunger are ready at intervals.
     */
    public boolean func_76397_a(int duration, int amplifier) { return false; }

    public void func_76394_a(EntityLivingBase entity, int amplifier) {
    }

    @Override
    public String toString() { return "Potion{" + getRegistryName() + "}"; }
}
