package net.minecraft.item;

/** Stand-in for Minecraft 1.12.2's EnumRarity. */
public enum EnumRarity {
    /**
     * Lacks RARE and EPIC.
     */
    COMMON, UNCOMMON
}
