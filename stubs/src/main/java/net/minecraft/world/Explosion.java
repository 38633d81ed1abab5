package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * Stand-in for Minecraft 1.12.2's Explosion: hurts entities within twice its strength, falling off
 * with distance, and (when it damages terrain) breaks the breakable blocks within its strength
 * whose resistance is below it.
 */
public class Explosion {
    private final World world;
    @Nullable
    private final Entity exploder;
    public final double x;
    public final double y;
    public final double z;
    public final float size;
    public final boolean causesFire;
    public final boolean damagesTerrain;
    private final List<BlockPos> affectedBlockPositions = new ArrayList<>();

    public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.causesFire = flaming;
        this.damagesTerrain = damagesTerrain;
    }

    public void func_77278_a() {
        int r = (int) Math.ceil(size);
        BlockPos centre = new BlockPos(x, y, z);
        // Takes blocks within a sphere of radius size whose resistance is under 1.5 times size;
        // Minecraft casts rays whose randomised strength fades with each block's resistance.
        for (BlockPos pos : BlockPos.func_177980_a(centre.func_177982_a(-r, -r, -r), centre.func_177982_a(r, r, r))) {
            IBlockState state = world.func_180495_p(pos);
            if (world.func_175623_d(pos) || Math.sqrt(pos.func_177954_c(x, y, z)) > size) continue;
            float hardness = state.func_185887_b(world, pos);
            if (hardness >= 0 && state.func_177230_c().func_149638_a(exploder) < size * 1.5F) affectedBlockPositions.add(pos);
        }
        double reach = size * 2.0D;
        AxisAlignedBB box = new AxisAlignedBB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach);
        Vec3d centreVec = new Vec3d(x, y, z);
        for (Entity entity : world.func_72839_b(exploder, box)) {
            double dist = entity.func_174791_d().func_72438_d(centreVec) / reach;
            if (dist > 1.0D) continue;
            double impact = 1.0D - dist;
            // Linear damage with no block shielding or blast protection, both of which Minecraft
            // applies.
            entity.func_70097_a(DamageSource.func_94539_a(exploder instanceof EntityLivingBase ? (EntityLivingBase) exploder : null), (float) (impact * size * 7.0D + 1.0D));
            Vec3d push = entity.func_174791_d().func_178788_d(centreVec).func_72432_b().func_186678_a(impact);
            entity.field_70159_w += push.field_72450_a;
            entity.field_70181_x += push.field_72448_b;
            entity.field_70179_y += push.field_72449_c;
        }
    }

    public void func_77279_a(boolean spawnParticles) {
        // No sound, particles or fire here, unlike Minecraft.
        if (!damagesTerrain || world.field_72995_K) return;
        for (BlockPos pos : affectedBlockPositions) {
            IBlockState state = world.func_180495_p(pos);
            state.func_177230_c().func_180653_a(world, pos, state, 1.0F / size, 0);
            world.func_175698_g(pos);
        }
    }
}
