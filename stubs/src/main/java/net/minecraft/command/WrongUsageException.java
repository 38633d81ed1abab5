package net.minecraft.command;

/** Stand-in for Minecraft 1.12.2's WrongUsageException: a command used wrongly; its message is the usage. */
public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... replacements) {
        super(message, replacements);
    }
}
