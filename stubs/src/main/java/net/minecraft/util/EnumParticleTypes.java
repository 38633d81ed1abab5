package net.minecraft.util;

/** Stand-in for Minecraft 1.12.2's EnumParticleTypes: the particle kinds a world can spawn. */
public enum EnumParticleTypes {
    EXPLOSION_LARGE, SPELL_MOB, SPELL_MOB_AMBIENT, SPELL_WITCH, REDSTONE
}
