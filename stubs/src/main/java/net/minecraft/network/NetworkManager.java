package net.minecraft.network;

/** Stand-in for Minecraft 1.12.2's NetworkManager: a connection (none exists in-process). */
public class NetworkManager {
}
