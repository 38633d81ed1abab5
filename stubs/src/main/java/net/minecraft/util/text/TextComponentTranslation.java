package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

/** Stand-in for Minecraft 1.12.2's TextComponentTranslation: translated through the lang files. */
public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String translationKey, Object... args) {
        this.key = translationKey;
        this.formatArgs = args;
    }

    public String func_150268_i() { return key; }

    @Override
    public String func_150260_c() {
        // String.format here; Minecraft accepts only %s and %% placeholders.
        return I18n.func_74837_a(key, formatArgs);
    }
}
