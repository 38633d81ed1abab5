package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft 1.12.2's CreativeTabs: a labelled tab whose icon is asked for once. */
public abstract class CreativeTabs {
    private static final List<CreativeTabs> TABS = new ArrayList<>();

    /**
     * Sole built-in tab here, index 0, empty icon; the game's search tab shows a compass among
     * many vanilla tabs.
     */
    public static final CreativeTabs field_78027_g = simple("search");

    private final int index;
    private final String tabLabel;
    private ItemStack iconItemStack = ItemStack.field_190927_a;

    public CreativeTabs(int index, String label) {
        this.index = index;
        this.tabLabel = label;
        TABS.add(this);
    }

    public CreativeTabs(String label) {
        this(getNextID(), label);
    }

    private static CreativeTabs simple(String label) {
        return new CreativeTabs(label) {
            @Override
            public ItemStack func_78016_d() {
                return ItemStack.field_190927_a;
            }
        };
    }

    /** Forge: the index the next tab takes. */
    public static int getNextID() { return TABS.size(); }

    public String func_78013_b() { return tabLabel; }

    public ItemStack func_151244_d() {
        if (iconItemStack.func_190926_b()) iconItemStack = func_78016_d();
        return iconItemStack;
    }

    public abstract ItemStack func_78016_d();
}
