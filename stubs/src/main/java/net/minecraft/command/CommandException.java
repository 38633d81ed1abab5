package net.minecraft.command;

/** Stand-in for Minecraft 1.12.2's CommandException: a failure whose message is a translation key. */
public class CommandException extends Exception {
    private final Object[] errorObjects;

    public CommandException(String message, Object... objects) {
        super(message);
        this.errorObjects = objects;
    }

    public Object[] func_74844_a() { return errorObjects; }
}
