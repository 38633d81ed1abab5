package net.minecraft.block;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;

/** Stand-in for Minecraft 1.12.2's SoundType: the sounds a block makes. */
public class SoundType {
    /**
     * Only three sound types exist here, each at volume and pitch 1; Minecraft's class defines
     * many more, such as wood, metal and glass.
     */
    public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F, s("gravel", "break"), s("gravel", "step"), s("gravel", "place"), s("gravel", "hit"), s("gravel", "fall"));
    public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F, s("grass", "break"), s("grass", "step"), s("grass", "place"), s("grass", "hit"), s("grass", "fall"));
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, s("stone", "break"), s("stone", "step"), s("stone", "place"), s("stone", "hit"), s("stone", "fall"));

    private static SoundEvent s(String kind, String action) {
        return SoundEvents.register("block." + kind + "." + action);
    }

    public final float field_185860_m;
    public final float field_185861_n;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.field_185860_m = volume;
        this.field_185861_n = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    public float func_185843_a() { return field_185860_m; }
    public float func_185847_b() { return field_185861_n; }
    public SoundEvent func_185845_c() { return breakSound; }
    public SoundEvent func_185844_d() { return stepSound; }
    public SoundEvent func_185841_e() { return placeSound; }
    public SoundEvent func_185846_f() { return hitSound; }
    public SoundEvent func_185842_g() { return fallSound; }
}
