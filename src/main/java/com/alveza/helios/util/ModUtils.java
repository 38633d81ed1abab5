package com.alveza.helios.util;

import com.alveza.helios.common.entity.base.Projectile;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class ModUtils {

    // Status ids for World.func_72960_a; the game's own ids stay far below 100.
    public static final byte PARTICLE_BYTE = 100;
    public static final byte SECOND_PARTICLE_BYTE = 101;
    public static final byte THIRD_PARTICLE_BYTE = 102;
    public static final byte FOURTH_PARTICLE_BYTE = 103;
    public static final byte FIFTH_PARTICLE_BYTE = 104;

    public static final Vec3d Y_AXIS = new Vec3d(0, 1, 0);

    /**
     * Translates a language key as it stands, on either side.
     */
    public static String translateDesc(String key) {
        return I18n.func_74838_a(key);
    }

    /**
     * Calls back with points spread evenly on a circle around the origin. The circle lies in the
     * x-y plane, so callers that want a flat ring use the y component as their z offset.
     */
    public static void circleCallback(float radius, int points, Consumer<Vec3d> callback) {
        for (int i = 0; i < points; i++) {
            // With 4 points the angles are 0, 90, 180 and 270 degrees. With 0 points there is no
            // callback.
            double angle = Math.PI * 2 * i / points;
            callback.accept(new Vec3d(Math.cos(angle) * radius, Math.sin(angle) * radius, 0));
        }
    }

    /**
     * Calls back with points evenly spaced from start to end, both included, and each point's
     * index. A single point lies at the start.
     */
    public static void lineCallback(Vec3d start, Vec3d end, int points, BiConsumer<Vec3d, Integer> callback) {
        Vec3d line = end.func_178788_d(start);
        for (int i = 0; i < points; i++) {
            // With 5 points the fractions are 0, 0.25, 0.5, 0.75 and 1.
            double fraction = points > 1 ? (double) i / (points - 1) : 0;
            callback.accept(start.func_178787_e(line.func_186678_a(fraction)), i);
        }
    }

    /**
     * Passes the indices 0 to times - 1. Nothing runs when times is 0 or less.
     */
    public static void performNTimes(int times, Consumer<Integer> callback) {
        for (int i = 0; i < times; i++) {
            callback.accept(i);
        }
    }

    /**
     * Turns an offset given as (forward, up, right) into world axes, following the entity's yaw.
     */
    public static Vec3d getRelativeOffset(Entity actor, Vec3d offset) {
        // At yaw 0 the forward direction is +z, so the offset (2, 1, 0) becomes (0, 1, 2). At yaw
        // 90 the forward direction is -x.
        double yaw = Math.toRadians(actor.field_70177_z);
        double forwardX = -Math.sin(yaw);
        double forwardZ = Math.cos(yaw);
        // To the right of the facing is (-forwardZ, 0, forwardX)
        return new Vec3d(forwardX * offset.field_72450_a - forwardZ * offset.field_72449_c,
                offset.field_72448_b,
                forwardZ * offset.field_72450_a + forwardX * offset.field_72449_c);
    }

    /**
     * Rotates the vector about the axis by the given degrees (Rodrigues' rotation formula).
     */
    public static Vec3d rotateVector(Vec3d vector, Vec3d axis, int degrees) {
        // The axis is normalised, so its length does not matter.
        Vec3d k = axis.func_72432_b();
        double angle = Math.toRadians(degrees);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double dot = k.field_72450_a * vector.field_72450_a + k.field_72448_b * vector.field_72448_b + k.field_72449_c * vector.field_72449_c;
        Vec3d cross = k.func_72431_c(vector);
        // Rotating (1, 0, 0) about Y_AXIS by 90 gives (0, 0, -1).
        return vector.func_186678_a(cos).func_178787_e(cross.func_186678_a(sin)).func_178787_e(k.func_186678_a(dot * (1 - cos)));
    }

    public static AxisAlignedBB makeBox(Vec3d corner, Vec3d otherCorner) {
        // AxisAlignedBB sorts each axis itself, so the corners may be given in any order.
        return new AxisAlignedBB(corner.field_72450_a, corner.field_72448_b, corner.field_72449_c, otherCorner.field_72450_a, otherCorner.field_72448_b, otherCorner.field_72449_c);
    }

    /**
     * Extends the movement between two samples: with a factor of 4 the result lies four times the
     * sampled movement beyond the newer sample.
     */
    public static Vec3d predictPlayerPosition(Vec3d previousPos, Vec3d currentPos, int factor) {
        // Samples (0, 64, 0) and (1, 64, 0) with factor 4 give (5, 64, 0).
        return currentPos.func_178787_e(currentPos.func_178788_d(previousPos).func_186678_a(factor));
    }

    public static void handleAreaImpact(float radius, Function<Entity, Float> maxDamage, Entity actor, Vec3d pos, DamageSource source, float knockbackFactor, int fireFactor, boolean damageDecay) {
        // The same area impact, with no potion effect.
        handleAreaImpact(radius, maxDamage, actor, pos, source, knockbackFactor, fireFactor, damageDecay, null, 0, 0);
    }

    /**
     * Hurts every living entity but the actor whose middle lies within the radius of pos. Each
     * one hit is knocked away from pos, set on fire for fireFactor seconds when that is above 0,
     * and given the potion effect when one is passed. With damageDecay the damage falls off
     * linearly to 0 at the radius.
     */
    public static void handleAreaImpact(float radius, Function<Entity, Float> maxDamage, Entity actor, Vec3d pos, DamageSource source, float knockbackFactor, int fireFactor, boolean damageDecay, @Nullable Potion potion, int amplifier, int duration) {
        // The cube only narrows the search. The distance test below trims it to a sphere.
        AxisAlignedBB box = new AxisAlignedBB(pos.field_72450_a - radius, pos.field_72448_b - radius, pos.field_72449_c - radius, pos.field_72450_a + radius, pos.field_72448_b + radius, pos.field_72449_c + radius);
        List<EntityLivingBase> entities = actor.field_70170_p.func_175647_a(EntityLivingBase.class, box, e -> e != actor);
        for (EntityLivingBase entity : entities) {
            // Distance is measured to the entity's mid-height, not to its feet.
            double distance = new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2, entity.field_70161_v).func_72438_d(pos);
            if (distance > radius) {
                continue;
            }
            float damage = maxDamage.apply(entity);
            if (damageDecay) {
                // At distance 3 within radius 4, a quarter of the damage is kept.
                damage *= (float) (1 - distance / radius);
            }
            // Knockback, fire and the potion effect follow only when the entity accepts the
            // damage.
            if (entity.func_70097_a(source, damage)) {
                double dx = pos.field_72450_a - entity.field_70165_t;
                double dz = pos.field_72449_c - entity.field_70161_v;
                // An entity standing exactly on pos has no direction to be pushed in
                if (knockbackFactor > 0 && (dx != 0 || dz != 0)) {
                    // knockBack pushes against the given direction, and that direction points from
                    // the entity to pos, so the entity moves away from pos.
                    entity.func_70653_a(actor, knockbackFactor, dx, dz);
                }
                if (fireFactor > 0) {
                    // fireFactor is in seconds.
                    entity.func_70015_d(fireFactor);
                }
                if (potion != null) {
                    // duration is in ticks. The effect is not ambient and shows no particles.
                    entity.func_70690_d(new PotionEffect(potion, duration, amplifier, false, false));
                }
            }
        }
    }

    /**
     * Places the projectile at the actor's eyes, shoots it at the target and spawns it.
     */
    public static void throwProjectile(Entity actor, Vec3d target, Projectile projectile, int inaccuracy, float velocity) {
        double eyeY = actor.field_70163_u + actor.func_70047_e();
        projectile.func_70107_b(actor.field_70165_t, eyeY, actor.field_70161_v);
        // The position must be set before the shot, because the heading is aimed from the eyes.
        // velocity sets the speed, whatever the distance to the target.
        projectile.func_70186_c(target.field_72450_a - actor.field_70165_t, target.field_72448_b - eyeY, target.field_72449_c - actor.field_70161_v, velocity, inaccuracy);
        // The projectile is spawned last, so it enters the world already aimed.
        actor.field_70170_p.func_72838_d(projectile);
    }

    /**
     * Sets the entity's motion toward the target: horzVel along the ground and yVel upward.
     */
    public static void leapTowards(Entity entity, Vec3d target, float horzVel, float yVel) {
        // Only the ground-plane direction counts. For a target straight above or below, the result
        // is the zero vector, so the entity only rises.
        Vec3d direction = new Vec3d(target.field_72450_a - entity.field_70165_t, 0, target.field_72449_c - entity.field_70161_v).func_72432_b();
        // The motion is replaced, not added to.
        entity.field_70159_w = direction.field_72450_a * horzVel;
        entity.field_70181_x = yVel;
        entity.field_70179_y = direction.field_72449_c * horzVel;
    }

    /**
     * Teleports the entity to the position if it can stand there; otherwise it stays put.
     */
    public static boolean attemptTeleport(Vec3d pos, EntityLivingBase entity) {
        return entity.func_184595_k(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
    }

    /**
     * True when the entity is blocking with its active item and the source's immediate entity is
     * in front of it.
     */
    public static boolean canBlockDamageSource(DamageSource source, EntityLivingBase entity) {
        // The immediate entity is the projectile itself when there is one, not its shooter.
        Entity sourceEntity = source.func_76364_f();
        if (entity.func_184585_cz() && sourceEntity != null) {
            Vec3d toSource = sourceEntity.func_174791_d().func_178788_d(entity.func_174791_d()).func_72432_b();
            Vec3d look = entity.func_70040_Z();
            // Only x and z count. A positive dot product puts the source within 90 degrees either
            // side of the look direction.
            return toSource.field_72450_a * look.field_72450_a + toSource.field_72449_c * look.field_72449_c > 0;
        }
        return false;
    }

    /**
     * Removes every breakable block in the box without drops. Unbreakable blocks such as the
     * altar stay.
     */
    public static void destroyBlocksInAABB(AxisAlignedBB box, World world, Entity entity) {
        destroyBlocks(box, world, false);
    }

    /**
     * Like destroyBlocksInAABB, but each removed block drops as it would when mined.
     */
    public static void destroyBlocksInAABBDropBlocks(AxisAlignedBB box, World world, EntityPlayer player) {
        destroyBlocks(box, world, true);
    }

    private static void destroyBlocks(AxisAlignedBB box, World world, boolean drop) {
        // Blocks are changed on the server only; clients get the changes from it.
        if (world.field_72995_K) {
            return;
        }
        for (BlockPos pos : blocksIn(box)) {
            IBlockState state = world.func_180495_p(pos);
            // A hardness below 0 marks an unbreakable block, and air is skipped.
            if (!world.func_175623_d(pos) && state.func_185887_b(world, pos) >= 0) {
                if (drop) {
                    // The drop uses the state read before removal, with fortune 0.
                    state.func_177230_c().func_176226_b(world, pos, state, 0);
                }
                world.func_175698_g(pos);
            }
        }
    }

    /**
     * The first block of the state's block found in the box, or null. Any state of the block
     * counts.
     */
    @Nullable
    public static BlockPos searchForBlocks(AxisAlignedBB box, World world, IBlockState state) {
        // Positions are tried x first, then y, then z, so "first" follows that order.
        for (BlockPos pos : blocksIn(box)) {
            if (world.func_180495_p(pos).func_177230_c() == state.func_177230_c()) {
                return pos;
            }
        }
        return null;
    }

    /**
     * The block of the state's block in the box nearest to the entity, or null. Blocks are
     * matched by their block, so any state of it counts (a placed head faces some way).
     */
    @Nullable
    public static BlockPos searchForBlocks(AxisAlignedBB box, World world, Entity entity, IBlockState state) {
        BlockPos nearest = null;
        double nearestDistSq = Double.MAX_VALUE;
        for (BlockPos pos : blocksIn(box)) {
            if (world.func_180495_p(pos).func_177230_c() == state.func_177230_c()) {
                double distSq = entity.func_70092_e(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
                // The comparison is strict, so on a tie the first block found stays. Distance is
                // measured to the block's centre.
                if (distSq < nearestDistSq) {
                    nearest = pos;
                    nearestDistSq = distSq;
                }
            }
        }
        return nearest;
    }

    /**
     * Every block position the box overlaps, x outermost, then y, then z.
     */
    private static List<BlockPos> blocksIn(AxisAlignedBB box) {
        int minX = (int) Math.floor(box.field_72340_a);
        int minY = (int) Math.floor(box.field_72338_b);
        int minZ = (int) Math.floor(box.field_72339_c);
        // A box ending exactly on a block face stops before that block. A box from 0 to 2 covers
        // blocks 0 and 1, and a box from 0.5 to 1.5 covers 0 and 1 as well. A box with zero width
        // in any axis yields nothing.
        int maxX = (int) Math.ceil(box.field_72336_d) - 1;
        int maxY = (int) Math.ceil(box.field_72337_e) - 1;
        int maxZ = (int) Math.ceil(box.field_72334_f) - 1;
        List<BlockPos> positions = new ArrayList<>();
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }

    /**
     * True when the item's registry name is one of the "modid:name" entries.
     */
    public static boolean canItemBeTraded(Item item, String[] tradeItems) {
        for (String name : tradeItems) {
            // A name without a colon counts as minecraft:name.
            if (new ResourceLocation(name).equals(item.getRegistryName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The player's stack of the template's item, from the off hand or else the main inventory,
     * or the empty stack.
     */
    public static ItemStack findTrinket(ItemStack template, EntityPlayer player) {
        // The off hand is checked before the main inventory. Armour slots are never searched.
        ItemStack offHand = player.func_184582_a(EntityEquipmentSlot.OFFHAND);
        if (offHand.func_77973_b() == template.func_77973_b()) {
            // This is the player's own stack, not a copy, so changing it changes the inventory.
            return offHand;
        }
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (stack.func_77973_b() == template.func_77973_b()) {
                return stack;
            }
        }
        return ItemStack.field_190927_a;
    }
}
