package net.minecraft.block.material;

/** Stand-in for Minecraft 1.12.2's Material: whether a block is solid and can be replaced. */
public class Material {
    public static final Material field_151579_a = new Material(false, true);
    public static final Material field_151577_b = new Material(true, false);
    public static final Material field_151578_c = new Material(true, false);
    public static final Material field_151576_e = new Material(true, false);
    public static final Material field_151573_f = new Material(true, false);
    public static final Material field_151585_k = new Material(false, false);
    public static final Material field_151582_l = new Material(false, true);
    public static final Material field_151594_q = new Material(false, false);

    private final boolean solid;
    private final boolean replaceable;

    /**
     * Only replaceability can be read back here; Minecraft's Material also reports solidity,
     * liquids, and light and movement blocking.
     */
    public Material(boolean solid, boolean replaceable) {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean func_76222_j() { return replaceable; }
}
