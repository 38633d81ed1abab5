package net.minecraft.server.management;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft 1.12.2's PreYggdrasilConverter: turns an old owner name into a UUID string. */
public class PreYggdrasilConverter {
    public static String func_187473_a(MinecraftServer server, String username) {
        if (username == null || username.isEmpty()) return "";
        try {
            return UUID.fromString(username).toString();
        } catch (IllegalArgumentException notUuid) {
            // Only online players are checked in this stub, unlike Minecraft, which also consults
            // its profile cache.
            EntityPlayer online = server.getPlayerByName(username);
            if (online != null) return online.func_110124_au().toString();
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8)).toString();
        }
    }
}
