package net.minecraft.util.text;

/** Stand-in for Minecraft 1.12.2's TextFormatting: section-sign colour codes. */
public enum TextFormatting {
    /**
     * Only GRAY here; Minecraft has all sixteen colours plus the style codes.
     */
    GRAY('7');

    private final String code;

    TextFormatting(char c) {
        this.code = "\u00a7" + c;
    }

    @Override
    public String toString() { return code; }
}
