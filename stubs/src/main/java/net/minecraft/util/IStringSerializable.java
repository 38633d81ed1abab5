package net.minecraft.util;

/** Stand-in for Minecraft 1.12.2's IStringSerializable. */
public interface IStringSerializable {
    String func_176610_l();
}
