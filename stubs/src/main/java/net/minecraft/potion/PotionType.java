package net.minecraft.potion;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for Minecraft 1.12.2's PotionType: a named bundle of effects for bottled potions. */
public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {
    private final String baseName;
    private final List<PotionEffect> effects;

    public PotionType(String baseName, PotionEffect... effects) {
        this.baseName = baseName;
        this.effects = Arrays.asList(effects);
    }
}
