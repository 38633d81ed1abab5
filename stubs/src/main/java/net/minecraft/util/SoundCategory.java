package net.minecraft.util;

/** Stand-in for Minecraft 1.12.2's SoundCategory. */
public enum SoundCategory {
    /**
     * Minecraft also has MASTER, RECORDS, WEATHER, AMBIENT and VOICE.
     */
    MUSIC, BLOCKS, HOSTILE, NEUTRAL, PLAYERS
}
