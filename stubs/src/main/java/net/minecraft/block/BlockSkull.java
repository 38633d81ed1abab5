package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft 1.12.2's BlockSkull: a head with a facing and a tile entity. Its drops
 * read the tile entity, so a player's break keeps the block until the drops are made.
 */
public class BlockSkull extends BlockContainer {
    public static final PropertyDirection field_176418_a = PropertyDirection.func_177714_a("facing");
    public static final PropertyBool field_176417_b = PropertyBool.func_177716_a("nodrop");
    protected static final AxisAlignedBB field_185582_c = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.5D, 0.75D);

    protected BlockSkull() {
        super(Material.field_151594_q);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176418_a, net.minecraft.util.EnumFacing.NORTH).func_177226_a(field_176417_b, false));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_176418_a, field_176417_b});
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176418_a, net.minecraft.util.EnumFacing.func_82600_a(meta & 7)).func_177226_a(field_176417_b, (meta & 8) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176418_a).func_176745_a() | (state.func_177229_b(field_176417_b) ? 8 : 0);
    }

    @Override
    public boolean func_149662_c(IBlockState state) { return false; }

    @Override
    public boolean func_149686_d(IBlockState state) { return false; }

    /**
     * One half-high box serves every facing here; Minecraft keeps it only for up and down and
     * moves the box against the wall for the four side facings.
     */
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return field_185582_c; }

    /**
     * Always false here; Minecraft returns true when a meta 1 skull at height 2 or more, off
     * peaceful and on the server, completes the wither pattern.
     */
    public boolean func_176415_b(World world, BlockPos pos, ItemStack stack) { return false; }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // Kept until harvestBlock has made the drops from the tile entity.
        return willHarvest || super.removedByPlayer(state, world, pos, player, false);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        super.func_180657_a(world, player, pos, state, te, stack);
        world.func_175698_g(pos);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntitySkull();
    }
}
