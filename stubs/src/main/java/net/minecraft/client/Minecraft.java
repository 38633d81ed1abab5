package net.minecraft.client;

import javax.annotation.Nullable;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.shader.Framebuffer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Stand-in for Minecraft 1.12.2's Minecraft: the client singleton with its world, its own player,
 * the render manager, sounds and the camera. No window, drawing, audio or network. Scheduled tasks
 * run at once on the client side, as the game runs them on its thread; each client tick fires
 * ClientTickEvent around the client world's tick.
 */
public class Minecraft {
    private static Minecraft instance;

    @Nullable
    public WorldClient field_71441_e;
    @Nullable
    public EntityPlayerSP field_71439_g;
    public final EntityRenderer field_71460_t;
    private final TextureManager textureManager = new TextureManager();
    private final RenderManager renderManager = new RenderManager(textureManager);
    private final SoundHandler soundHandler = new SoundHandler();
    private final Framebuffer framebuffer = new Framebuffer();

    public Minecraft() {
        instance = this;
        this.field_71460_t = new EntityRenderer(this);
        TileEntityRendererDispatcher.field_147556_a.field_147553_e = textureManager;
    }

    @Nullable
    public static Minecraft func_71410_x() { return instance; }

    public RenderManager func_175598_ae() { return renderManager; }

    public TextureManager func_110434_K() { return textureManager; }

    public SoundHandler func_147118_V() { return soundHandler; }

    public Framebuffer func_147110_a() { return framebuffer; }

    public ListenableFuture<Object> func_152344_a(Runnable task) {
        FMLCommonHandler.instance().runOnSide(Side.CLIENT, task);
        return Futures.immediateFuture(null);
    }

    /** One client tick: ClientTickEvent START, the client world's blocks and entities, END. */
    public void func_71407_l() {
        FMLCommonHandler.instance().runOnSide(Side.CLIENT, () -> {
            FMLCommonHandler.instance().onPreClientTick();
            if (field_71441_e != null) {
                field_71441_e.func_72835_b();
                field_71441_e.func_72939_s();
            }
            FMLCommonHandler.instance().onPostClientTick();
        });
    }
}
