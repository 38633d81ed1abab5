package com.alveza.helios.common.entity.base;

import java.util.PriorityQueue;

import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/**
 * Base of every Helios mob: timed events, fight mode, immovability and the attack value.
 */
public class EntityHeliosMobBase extends EntityMob {

    /**
     * Synced so renderers, which run on the client, see the fight mode the server's attacks set.
     */
    private static final DataParameter<Boolean> FIGHT_MODE = EntityDataManager.func_187226_a(EntityHeliosMobBase.class, DataSerializers.field_187198_h);

    /**
     * Ordered by due tick, then by order added.
     */
    private final PriorityQueue<TimedEvent> events = new PriorityQueue<>();
    private int eventsAdded;
    private boolean immovable;

    /**
     * While set, the timed attack AIs neither move the mob nor turn its look.
     */
    public boolean lockLook;
    /**
     * Set by the hands; nothing in the base acts on it, and healing (the remnant cycler's) still
     * works on them.
     */
    protected boolean isNonHealableCreature;
    /**
     * A boss mob reports itself as a boss through func_184222_aU.
     */
    protected boolean iAmBossMob;

    public EntityHeliosMobBase(World worldIn, float x, float y, float z) {
        super(worldIn);
        this.func_70107_b(x, y, z);
    }

    public EntityHeliosMobBase(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registered off; every mob starts outside fight mode.
        this.field_70180_af.func_187214_a(FIGHT_MODE, false);
    }

    public boolean isFightMode() {
        return this.field_70180_af.func_187225_a(FIGHT_MODE);
    }

    public void setFightMode(boolean fightMode) {
        this.field_70180_af.func_187227_b(FIGHT_MODE, fightMode);
    }

    /**
     * A plain field, not synced data, so only the side that calls this sees the change.
     */
    public void setImmovable(boolean immovable) {
        this.immovable = immovable;
    }

    public float getAttack() {
        // The attribute holds a double; it is narrowed to float here.
        return (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
    }

    /**
     * Runs the runnable once the entity is delayTicks older than now. An event added by a running
     * event counts from that event's tick, and one added with delay 0 runs in the same pass.
     */
    public void addEvent(Runnable runnable, int delayTicks) {
        // Example: an entity aged 100 adding an event with delay 20 runs it once its age reaches
        // 120.
        this.events.add(new TimedEvent(runnable, this.field_70173_aa + delayTicks, this.eventsAdded++));
    }

    /**
     * Drops every event that has not run yet.
     */
    public void clearEvents() {
        this.events.clear();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Runs after the AI, so an event added by an attack started this tick keeps its exact
        // delay. A delay-0 event added from outside after this pass runs in the next one.
        while (!this.events.isEmpty() && this.events.peek().tick <= this.field_70173_aa) {
            this.events.poll().runnable.run();
        }
    }

    /**
     * An immovable mob ignores every move, including gravity, knockback and pushing. Placing it
     * with func_70107_b still works.
     */
    @Override
    public void func_70091_d(MoverType type, double x, double y, double z) {
        if (!this.immovable) {
            super.func_70091_d(type, x, y, z);
        }
    }

    @Override
    public boolean func_184222_aU() {
        return !this.iAmBossMob;
    }

    /**
     * Events due on the same tick run in the order they were added.
     */
    private static class TimedEvent implements Comparable<TimedEvent> {
        private final Runnable runnable;
        private final int tick;
        private final int order;

        private TimedEvent(Runnable runnable, int tick, int order) {
            this.runnable = runnable;
            this.tick = tick;
            this.order = order;
        }

        @Override
        public int compareTo(TimedEvent other) {
            // Order is unique per mob, so no two events compare equal and ties never depend on the
            // queue.
            return this.tick != other.tick ? Integer.compare(this.tick, other.tick) : Integer.compare(this.order, other.order);
        }
    }
}
