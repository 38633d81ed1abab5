package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

/** Stand-in for Minecraft 1.12.2's ModelBase: a model of boxes, by texture size. */
public abstract class ModelBase {
    public int field_78090_t = 64;
    public int field_78089_u = 32;
    public List<ModelRenderer> field_78092_r = new ArrayList<>();

    public void func_78088_a(@Nullable Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }
}
