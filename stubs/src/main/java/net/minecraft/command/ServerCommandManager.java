package net.minecraft.command;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * Stand-in for Minecraft 1.12.2's ServerCommandManager: finds a command by name or alias and runs
 * it; a wrong use sends the sender "Usage: " and the command's usage, another failure its message.
 */
public class ServerCommandManager {
    private final MinecraftServer server;
    private final Map<String, ICommand> commandMap = new TreeMap<>();

    /**
     * Starts empty, unlike the game's manager, whose constructor registers all vanilla commands.
     */
    public ServerCommandManager(MinecraftServer server) {
        this.server = server;
    }

    public ICommand func_71560_a(ICommand command) {
        commandMap.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) commandMap.putIfAbsent(alias, command);
        return command;
    }

    public Map<String, ICommand> func_71555_a() { return commandMap; }

    /** Runs a command line; 1 when it succeeded, 0 otherwise. */
    public int func_71556_a(ICommandSender sender, String rawCommand) {
        String line = rawCommand.startsWith("/") ? rawCommand.substring(1) : rawCommand;
        String[] parts = line.trim().split(" +");
        ICommand command = commandMap.get(parts[0]);
        if (command == null) {
            sender.func_145747_a(new TextComponentString("Unknown command. Try /help for a list of commands"));
            return 0;
        }
        if (!command.func_184882_a(server, sender)) {
            sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));
            return 0;
        }
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        try {
            command.func_184881_a(server, sender, args);
            // Returns 1 for any success, where the game returns how many runs succeeded, which
            // selectors can raise.
            return 1;
        } catch (WrongUsageException e) {
            sender.func_145747_a(new TextComponentString("Usage: " + new TextComponentTranslation(e.getMessage(), e.func_74844_a()).func_150260_c()));
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentTranslation(e.getMessage(), e.func_74844_a()));
        }
        return 0;
    }
}
