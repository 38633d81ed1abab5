package net.minecraft.entity.monster;

/** Stand-in for Minecraft 1.12.2's IMob: marks hostile mobs. */
public interface IMob {
}
