package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for Forge 1.12.2's EventPriority: the order listeners run in. */
public enum EventPriority {
    /**
     * Forge also has HIGHEST, HIGH, LOW and LOWEST.
     */
    NORMAL
}
