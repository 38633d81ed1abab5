/*
 * Renders mod living entities from a model and one or more texture names, and gives dead
 * EntityHeliosMobBase instances a stencil-masked disintegration effect when the framebuffer has
 * stencil bits. For that effect, the model is first drawn with a disintegration texture into the
 * stencil buffer only. The normal model is then drawn only where that stencil was written, so
 * fewer pixels remain as the death counter rises. The outer render call wraps the parent in alpha
 * blending, and the culling override keeps targeting entities visible.
 */
package com.alveza.helios.client.entity.render;

import com.alveza.helios.common.entity.ai.ITarget;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.util.ModUtils;

import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

import org.lwjgl.opengl.GL11;

public class RenderModEntity<T extends EntityLiving> extends RenderLiving<T>
{
    public String[] TEXTURES;
    private ResourceLocation DEATH_TEXTURES;

    /**
     * Delegates to the varargs constructor, so the single name becomes a one-element array.
     */
    public <U extends ModelBase> RenderModEntity(RenderManager rendermanagerIn, String textures, U model)
    {
        this(rendermanagerIn, model, textures);
    }

    public <U extends ModelBase> RenderModEntity(RenderManager rendermanagerIn, U model, String... textures)
    {
        super(rendermanagerIn, model, 0.5F);

        // At least one name is required because the texture lookup reads element 0.
        if (textures.length == 0)
        {
            throw new IllegalArgumentException("Must provide at least one texture to render an entity.");
        }
        else
        {
            TEXTURES = textures;
            // The death texture name encodes two model values: for example, 64 and 32 give
            // helios:textures/entity/disintegration_64_32.png.
            DEATH_TEXTURES = new ResourceLocation(String.format("%s:textures/entity/disintegration_%d_%d.png", "helios", model.field_78090_t, model.field_78089_u));
        }
    }

    @Override
    protected ResourceLocation func_110775_a(T entity)
    {
        // Only the first texture is used, for every entity; foo.png resolves to
        // helios:textures/entity/foo.png.
        String texture = TEXTURES[0];
        return new ResourceLocation("helios:textures/entity/" + texture);
    }

    @Override
    protected void func_77043_a(T entityLiving, float ageInTicks, float rotationYaw, float partialTicks)
    {
        // With stencil support, EntityHeliosMobBase entities get only a Y-axis rotation of 180
        // minus the yaw instead of the parent's handling.
        if (entityLiving instanceof EntityHeliosMobBase
                && Minecraft.func_71410_x().func_147110_a().isStencilEnabled()
                && GL11.glGetInteger(GL11.GL_STENCIL_BITS) > 0
        )
        {
            GlStateManager.func_179114_b(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
        }
        else
        {
            super.func_77043_a(entityLiving, ageInTicks, rotationYaw, partialTicks);
        }
    }

    @Override
    protected void func_77036_a(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
    {
        if (entity instanceof EntityHeliosMobBase)
        {
            // The dissolve path runs only at health zero or below with stencil available.
            if (entity.func_110143_aJ() > 0.0F
                    || !Minecraft.func_71410_x().func_147110_a().isStencilEnabled()
                    || GL11.glGetInteger(GL11.GL_STENCIL_BITS) <= 0
            )
            {
                super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
            }
            else
            {
                // The alpha threshold grows with the counter: at 6 it is 0.4, so only
                // death-texture texels with alpha above 0.4 mark the stencil, and from 15 on
                // nothing passes.
                float deathProgress = entity.field_70725_aQ / 15.0F;

                int stencilVal = 42;
                int maskPass = 255;

                // The stencil is cleared, then every fragment that passes the other tests replaces
                // its stencil value with 42.
                GL11.glEnable(GL11.GL_STENCIL_TEST);
                GlStateManager.func_179086_m(GL11.GL_STENCIL_BUFFER_BIT);
                GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_REPLACE);
                GL11.glStencilFunc(GL11.GL_ALWAYS, stencilVal, maskPass);
                GL11.glStencilMask(0xFF);

                // Colour and depth writes are off, so this model draw changes only the stencil.
                GlStateManager.func_179135_a(false, false, false, false);
                GlStateManager.func_179132_a(false);
                GlStateManager.func_179141_d();

                GlStateManager.func_179092_a(GL11.GL_GREATER, deathProgress);
                this.func_110776_a(DEATH_TEXTURES);
                field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);

                GL11.glEnable(GL11.GL_COLOR_BUFFER_BIT);
                // The stencil is frozen here; the second draw, with writes restored and the alpha
                // threshold back at 0.1, shows only pixels the first draw marked non-zero.
                GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_KEEP);

                GlStateManager.func_179135_a(true, true, true, true);
                GlStateManager.func_179132_a(true);

                GL11.glStencilFunc(GL11.GL_NOTEQUAL, 0, maskPass);
                GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F);

                super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);

                GL11.glDisable(GL11.GL_STENCIL_TEST);
            }
        }
        else
        {
            super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
        }
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // When this check is false, the parent render runs with source-alpha blending enabled and
        // disabled afterwards; otherwise it runs unchanged.
        if (!entity.func_82150_aj())
        {
            GlStateManager.func_179108_z();
            GlStateManager.func_179147_l();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
            GlStateManager.func_179084_k();
            GlStateManager.func_179133_A();
        }
        else
        {
            super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
        }
    }

    @Override
    public boolean func_177071_a(@Nonnull T livingEntity, @Nonnull ICamera camera, double camX, double camY, double camZ)
    {
        // An entity that fails the parent check still renders if the camera accepts the box from
        // its point at partial tick 1.0 to its target; without a target it is culled.
        if (super.func_177071_a(livingEntity, camera, camX, camY, camZ))
        {
            return true;
        }
        else
        {
            if (livingEntity instanceof ITarget)
            {
                Optional<Vec3d> target = ((ITarget) livingEntity).getTarget();
                if (target.isPresent())
                {
                    Vec3d end = target.get();
                    Vec3d start = livingEntity.func_174824_e(1.0F);

                    return camera.func_78546_a(ModUtils.makeBox(start, end));
                }
            }
            return false;
        }
    }
}
