package net.minecraft.client.util;

/** Stand-in for Minecraft 1.12.2's ITooltipFlag: whether advanced tooltips are on. */
public interface ITooltipFlag {
    enum TooltipFlags implements ITooltipFlag {
        NORMAL(false);

        private final boolean advanced;

        TooltipFlags(boolean advanced) {
            this.advanced = advanced;
        }
    }
}
