package net.minecraft.entity;

/** Stand-in for Minecraft 1.12.2's MoverType: what moved an entity. */
public enum MoverType {
    /**
     * Only SELF; Minecraft also has PLAYER, PISTON, SHULKER_BOX and SHULKER.
     */
    SELF
}
