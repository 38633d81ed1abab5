package net.minecraft.command;

import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft 1.12.2's CommandBase: defaults for a server command. */
public abstract class CommandBase implements ICommand {
    public int func_82362_a() { return 4; }

    @Override
    public List<String> func_71514_a() { return Collections.emptyList(); }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    @Override
    public int compareTo(ICommand other) { return func_71517_b().compareTo(other.func_71517_b()); }
}
