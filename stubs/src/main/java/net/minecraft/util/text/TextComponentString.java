package net.minecraft.util.text;

/** Stand-in for Minecraft 1.12.2's TextComponentString: literal text. */
public class TextComponentString implements ITextComponent {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    public String func_150265_g() { return text; }

    @Override
    public String func_150260_c() { return text; }

    @Override
    public String func_150254_d() { return text; }

    @Override
    public String toString() { return text; }
}
