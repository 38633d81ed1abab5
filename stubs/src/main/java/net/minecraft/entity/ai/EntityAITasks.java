package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft 1.12.2's EntityAITasks: each tick, running tasks that may no longer
 * continue are reset, idle tasks that may start and share no mutex bit with a running task of
 * equal or higher priority are started, then every running task is updated.
 */
public class EntityAITasks {
    private final List<EntityAITaskEntry> taskEntries = new ArrayList<>();
    private final List<EntityAITaskEntry> executingTaskEntries = new ArrayList<>();

    public void func_75776_a(int priority, EntityAIBase task) {
        taskEntries.add(new EntityAITaskEntry(priority, task));
    }

    /**
     * Does the full start and stop pass every tick; Minecraft does it every third tick and
     * otherwise only checks running tasks.
     */
    public void func_75774_a() {
        for (EntityAITaskEntry entry : taskEntries) {
            if (entry.using) {
                if (!canUse(entry) || !entry.field_75733_a.func_75253_b()) {
                    entry.using = false;
                    entry.field_75733_a.func_75251_c();
                    executingTaskEntries.remove(entry);
                }
            } else if (canUse(entry) && entry.field_75733_a.func_75250_a()) {
                entry.using = true;
                entry.field_75733_a.func_75249_e();
                executingTaskEntries.add(entry);
            }
        }
        for (EntityAITaskEntry entry : new ArrayList<>(executingTaskEntries)) entry.field_75733_a.func_75246_d();
    }

    private boolean canUse(EntityAITaskEntry entry) {
        for (EntityAITaskEntry other : executingTaskEntries) {
            if (other == entry) continue;
            if (entry.field_75731_b >= other.field_75731_b) {
                if ((entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) != 0) return false;
            } else if (!other.field_75733_a.func_75252_g()) {
                return false;
            }
        }
        return true;
    }

    /** A task with its priority (lower runs first and wins mutex conflicts). */
    public static class EntityAITaskEntry {
        public final EntityAIBase field_75733_a;
        public final int field_75731_b;
        public boolean using;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75731_b = priority;
            this.field_75733_a = task;
        }
    }
}
