package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

/** Stand-in for Minecraft 1.12.2's BossInfo: a boss bar's name, fill, colour and visibility. */
public abstract class BossInfo {
    protected ITextComponent field_186751_b;
    protected float field_186752_c = 1.0F;
    protected Color field_186753_d;
    protected Overlay field_186754_e;
    private boolean visible = true;

    protected BossInfo(ITextComponent name, Color color, Overlay overlay) {
        this.field_186751_b = name;
        this.field_186753_d = color;
        this.field_186754_e = overlay;
    }

    public void func_186739_a(ITextComponent name) { field_186751_b = name; }
    public void func_186735_a(float percent) { field_186752_c = percent; }

    public BossInfo func_186758_d(boolean visible) {
        this.visible = visible;
        return this;
    }

    /** Whether the bar is shown to its players. */
    public boolean isVisible() { return visible; }

    /**
     * Minecraft has six more colours and four more overlays.
     */
    public enum Color { PINK }

    public enum Overlay { NOTCHED_10 }
}
