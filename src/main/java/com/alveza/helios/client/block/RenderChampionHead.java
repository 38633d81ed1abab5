package com.alveza.helios.client.block;

import com.alveza.helios.common.blocks.championHead.ModelChampionHead;
import com.alveza.helios.common.entity.tileEntities.TileEntityChampionHead;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws the champion head block through ModelChampionHead, placed like a skull: standing on the
 * floor turned in 16 steps, or hanging on a wall facing away from it.
 */
@SideOnly(Side.CLIENT)
public class RenderChampionHead extends TileEntitySpecialRenderer<TileEntityChampionHead> {

    /**
     * Drawn with this texture for every head, whatever its facing.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("helios", "textures/entity/champion_head.png");
    private final ModelChampionHead model = new ModelChampionHead();

    @Override
    public void func_192841_a(TileEntityChampionHead te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // The skull block keeps its facing in the low three bits of the metadata.
        EnumFacing facing = EnumFacing.func_82600_a(te.func_145832_p() & 7);
        // The 16 floor steps become degrees: step 4 gives 4 * 360 / 16 = 90.
        float rotation = te.func_145906_b() * 360 / 16.0F;

        this.func_147499_a(TEXTURE);
        GlStateManager.func_179094_E();
        GlStateManager.func_179129_p();
        // UP means it stands on the floor; any other facing hangs it on a wall.
        if (facing == EnumFacing.UP) {
            GlStateManager.func_179137_b(x + 0.5, y, z + 0.5);
        } else {
            // A quarter block up, pushed back against the wall and turned away from it.
            GlStateManager.func_179137_b(x + 0.5 - facing.func_82601_c() * 0.24, y + 0.25, z + 0.5 - facing.func_82599_e() * 0.24);
            // On a wall the floor rotation is ignored and the head turns with the wall instead.
            rotation = facing.func_185119_l() + 180.0F;
        }
        // The model is built upside down, as entity models are.
        GlStateManager.func_179152_a(-1.0F, -1.0F, 1.0F);
        GlStateManager.func_179141_d();
        // A scale of 0.0625 makes one model unit one sixteenth of a block.
        this.model.func_78088_a(null, te.func_184295_a(partialTicks), 0.0F, 0.0F, rotation, 0.0F, 0.0625F);
        GlStateManager.func_179089_o();
        // The matrix pushed above is popped here, so the translate, scale and turn stay within
        // this head.
        GlStateManager.func_179121_F();
    }
}
