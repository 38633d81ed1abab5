package net.minecraftforge.fml.common;

import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Stand-in for FML 1.12.2's FMLCommonHandler. The stand-in runs server and client in one thread,
 * so the effective side is the side whose work is running now: the server's tick and what the
 * server sends, or the client's tick and what reaches the client; outside those, the physical side.
 */
public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private Side side = Side.SERVER;
    private Side effectiveSide;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public void setSide(Side physicalSide) { side = physicalSide; }

    public Side getEffectiveSide() { return effectiveSide != null ? effectiveSide : side; }

    public void runOnSide(Side logicalSide, Runnable work) {
        callOnSide(logicalSide, () -> {
            work.run();
            return null;
        });
    }

    public <T> T callOnSide(Side logicalSide, Supplier<T> work) {
        Side before = effectiveSide;
        effectiveSide = logicalSide;
        try {
            return work.get();
        } finally {
            effectiveSide = before;
        }
    }

    public void onPlayerPreTick(EntityPlayer player) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
    }

    public void onPlayerPostTick(EntityPlayer player) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    public void onPreServerTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
    }

    public void onPostServerTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    public void onPreClientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    }

    public void onPostClientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void firePlayerLoggedIn(EntityPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }
}
