package net.minecraft.entity;

/** Stand-in for Minecraft 1.12.2's EnumCreatureAttribute. */
public enum EnumCreatureAttribute {
    /**
     * Lacks ARTHROPOD and ILLAGER, which Minecraft 1.12.2 has.
     */
    UNDEFINED, UNDEAD
}
