package net.minecraft.client.util;

/** Stand-in for Minecraft 1.12.2's ITooltipFlag: whether advanced tooltips are on. */
public interface ITooltipFlag {
    boolean func_194127_a();

    enum TooltipFlags implements ITooltipFlag {
        NORMAL(false),
        ADVANCED(true);

        private final boolean advanced;

        TooltipFlags(boolean advanced) {
            this.advanced = advanced;
        }

        @Override
        public boolean func_194127_a() { return advanced; }
    }
}
