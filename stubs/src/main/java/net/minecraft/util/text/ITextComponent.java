package net.minecraft.util.text;

/** Stand-in for Minecraft 1.12.2's ITextComponent: chat and status text. */
public interface ITextComponent {
    /** The text, translated where it is a translation. */
    String func_150260_c();
}
