package com.alveza.helios;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Test harness: the mod loaded once, as the stand-in loader loads it on the client side, and a
 * fresh single-player game per instance: a started server whose overworld has stone ground at
 * y 63, and a player standing on it.
 */
public class TestGame {
    static {
        // This runs once per JVM, before any game is built.
        Loader.instance().loadMods(Side.CLIENT);
    }

    public final MinecraftServer server = new MinecraftServer(1234L);
    public final WorldServer world = server.func_71218_a(0);
    public final EntityPlayerMP player;

    public TestGame() {
        // The ground is laid before the server starts. The player then joins standing on its top
        // at y 64, at the centre of the block.
        world.setGround(63, Blocks.STONE.func_176223_P());
        server.startServer();
        player = server.joinPlayer("Steve", 0.5D, 64.0D, 0.5D);
    }

    public void tick(int ticks) {
        server.tick(ticks);
    }

    /** Puts the item in the player's main hand and right-clicks with it, as the server does. */
    public ItemStack rightClick(Item item) {
        return rightClick(player, EnumHand.MAIN_HAND, item);
    }

    public ItemStack rightClick(EntityPlayer user, EnumHand hand, Item item) {
        ItemStack stack = new ItemStack(item);
        user.func_184611_a(hand, stack);
        // The returned stack is the result of the use, which need not be the stack that was held.
        return onServer(() -> stack.func_77957_a(world, user, hand).func_188398_b());
    }

    /** Uses the held stack on the top face of a block, as the server does. */
    public void useOn(ItemStack stack, BlockPos pos) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        // The hit point is the centre of the top face, so the block is placed on y + 1.
        onServer(() -> stack.func_179546_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
    }

    public void set(BlockPos pos, IBlockState state) {
        // Block changes go through the server side, so neighbour updates run as they do in play.
        FMLCommonHandler.instance().runOnSide(Side.SERVER, () -> world.func_175656_a(pos, state));
    }

    public <T extends Entity> T spawn(T entity, double x, double y, double z) {
        // The position is set before spawning, so the entity enters the world there.
        entity.func_70012_b(x, y, z, 0.0F, 0.0F);
        onServer(() -> world.func_72838_d(entity));
        return entity;
    }

    public static <T> T onServer(java.util.function.Supplier<T> work) {
        return FMLCommonHandler.instance().callOnSide(Side.SERVER, work);
    }
}
