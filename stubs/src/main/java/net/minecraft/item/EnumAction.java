package net.minecraft.item;

/** Stand-in for Minecraft 1.12.2's EnumAction: what using an item looks like. */
public enum EnumAction {
    /**
     * Lacks DRINK and BOW.
     */
    NONE, EAT, BLOCK
}
