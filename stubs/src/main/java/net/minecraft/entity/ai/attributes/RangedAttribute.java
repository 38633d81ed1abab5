package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

/** Stand-in for Minecraft 1.12.2's RangedAttribute: an attribute clamped to a range. */
public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue;
    private final double minimumValue;
    private final double maximumValue;

    /**
     * The parent is ignored here, and vanilla also throws when min exceeds max or the default
     * falls outside the range.
     */
    public RangedAttribute(@Nullable IAttribute parent, String name, double defaultValue, double min, double max) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimumValue = min;
        this.maximumValue = max;
    }

    @Override
    public String func_111108_a() { return name; }

    @Override
    public double func_111109_a(double value) { return Math.max(minimumValue, Math.min(maximumValue, value)); }

    @Override
    public double func_111110_b() { return defaultValue; }
}
