package net.minecraft.block.state;

/** Stand-in for Minecraft 1.12.2's BlockFaceShape. */
public enum BlockFaceShape {
    /**
     * Minecraft has seven more.
     */
    SOLID, UNDEFINED
}
