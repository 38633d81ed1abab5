package net.minecraft.entity.ai;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

/** Stand-in for Minecraft 1.12.2's EntityAINearestAttackableTarget: targets the nearest suitable entity of a class. */
public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget {
    protected final Class<T> field_75307_b;
    private final int targetChance;
    @Nullable
    private final Predicate<? super T> targetEntitySelector;
    protected T field_75309_a;

    /**
     * onlyNearby is ignored here, and player targets use the same box search as other classes; the
     * game looks up players with its own nearest-player search and honours onlyNearby with a
     * reachability check.
     */
    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, int chance, boolean checkSight, boolean onlyNearby, @Nullable Predicate<? super T> selector) {
        super(creature, checkSight);
        this.field_75307_b = classTarget;
        this.targetChance = chance;
        this.targetEntitySelector = selector;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (targetChance > 0 && field_75299_d.func_70681_au().nextInt(targetChance) != 0) return false;
        double range = func_111175_f();
        List<T> list = field_75299_d.field_70170_p.func_175647_a(field_75307_b, field_75299_d.func_174813_aQ().func_72314_b(range, 4.0D, range),
                e -> (targetEntitySelector == null || targetEntitySelector.apply(e)) && func_75296_a(e, false));
        if (list.isEmpty()) return false;
        list.sort(Comparator.comparingDouble(field_75299_d::func_70068_e));
        field_75309_a = list.get(0);
        return true;
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
        super.func_75249_e();
    }
}
