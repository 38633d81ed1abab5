package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

/** Stand-in for Minecraft 1.12.2's PotionEffect: a potion with a duration that counts down each tick. */
public class PotionEffect {
    private final Potion potion;
    private int duration;
    private int amplifier;
    private boolean isAmbient;
    private boolean showParticles;

    public PotionEffect(Potion potion, int duration) { this(potion, duration, 0); }
    public PotionEffect(Potion potion, int duration, int amplifier) { this(potion, duration, amplifier, false, true); }

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.isAmbient = ambient;
        this.showParticles = showParticles;
    }

    public Potion func_188419_a() { return potion; }
    public int func_76458_c() { return amplifier; }

    /** Takes over a stronger amplifier, or a longer duration at the same amplifier. */
    public void func_76452_a(PotionEffect other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
        } else if (other.amplifier == amplifier && duration < other.duration) {
            duration = other.duration;
        }
        // Ambient is always taken from the other effect here, unlike the game, which changes it
        // only in a narrower case.
        isAmbient = other.isAmbient;
        showParticles = other.showParticles;
    }

    /** One tick: the effect acts when its potion is ready, then a tick of duration is used. */
    public boolean func_76455_a(EntityLivingBase entity) {
        if (duration > 0) {
            if (potion.func_76397_a(duration, amplifier)) potion.func_76394_a(entity, amplifier);
            --duration;
        }
        return duration > 0;
    }

    @Override
    public String toString() { return potion + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
