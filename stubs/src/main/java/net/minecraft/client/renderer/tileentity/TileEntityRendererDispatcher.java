package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

/** Stand-in for Minecraft 1.12.2's TileEntityRendererDispatcher: tile entity renderers by class. */
public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();
    /**
     * Holds a fresh TextureManager until a Minecraft is constructed, which assigns its own. The
     * game sets this field when it prepares a frame.
     */
    public TextureManager field_147553_e = new TextureManager();

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(@Nullable TileEntity te) {
        if (te == null) return null;
        // Walks the superclasses on each call. Unlike the game, it does not store a superclass's
        // renderer back under the subclass.
        for (Class<?> c = te.getClass(); c != null && TileEntity.class.isAssignableFrom(c); c = c.getSuperclass()) {
            TileEntitySpecialRenderer<? extends TileEntity> r = field_147559_m.get(c);
            if (r != null) return (TileEntitySpecialRenderer<T>) r;
        }
        return null;
    }

    public void func_192854_a(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        TileEntitySpecialRenderer<TileEntity> r = func_147547_b(te);
        if (r != null) r.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
    }
}
