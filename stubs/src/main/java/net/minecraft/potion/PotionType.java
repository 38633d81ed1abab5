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

    public PotionType(PotionEffect... effects) {
        this(null, effects);
    }

    public String func_185174_b(String prefix) { return prefix + baseName; }

    public List<PotionEffect> func_185170_a() { return effects; }
}
