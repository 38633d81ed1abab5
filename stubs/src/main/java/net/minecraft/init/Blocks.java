package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Stand-in for Minecraft 1.12.2's Blocks: air and a few vanilla blocks. */
public class Blocks {
    public static final Block field_150350_a = register("air", new BlockAir());
    /**
     * These are plain Block objects rather than vanilla's own classes such as BlockGrass.
     */
    public static final Block STONE = register("stone", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10.0F));
    public static final Block GRASS = register("grass", new Block(Material.field_151577_b).func_149711_c(0.6F).func_149672_a(SoundType.field_185850_c));
    public static final Block DIRT = register("dirt", new Block(Material.field_151578_c).func_149711_c(0.5F).func_149672_a(SoundType.field_185849_b));
    public static final Block BEDROCK = register("bedrock", new Block(Material.field_151576_e).func_149722_s().func_149752_b(6000000.0F));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F));
    public static final Block GOLD_BLOCK = register("gold_block", new Block(Material.field_151573_f).func_149711_c(3.0F).func_149752_b(10.0F));
    public static final Block DIAMOND_BLOCK = register("diamond_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Material.field_151573_f) {
        @Override
        public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
            return 15;
        }
    }.func_149711_c(5.0F));

    /**
     * Translation keys here are the registry names, where vanilla uses keys such as blockIron.
     */
    private static Block register(String name, Block block) {
        block.setRegistryName("minecraft", name);
        block.func_149663_c(name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
