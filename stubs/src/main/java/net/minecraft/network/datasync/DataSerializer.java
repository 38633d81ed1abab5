package net.minecraft.network.datasync;

/** Stand-in for Minecraft 1.12.2's DataSerializer: how a synced value is copied to a client. */
public interface DataSerializer<T> {
    T func_192717_a(T value);
}
