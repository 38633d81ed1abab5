/*
 * Client-only helmet model with the same zero-width root plane and 45-degree turned child as the
 * head model. Its child holds three boxes instead of four, leaving out the 6 by 5 by 6 box on top.
 */
package com.alveza.helios.common.blocks.championHead;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelChampionHelmet extends ModelBase
{
	private final ModelRenderer head;
	private final ModelRenderer TopCap_r1;

	public ModelChampionHelmet()
	{
		// The texture sheet is 64 by 64, so every box's texture offset must fall within it.
		field_78090_t = 64;
		field_78089_u = 64;

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 0.0F, 0.0F);
		// A zero width turns this box into a flat 12 by 12 plane.
		head.field_78804_l.add(new ModelBox(head, 0, 0, 0.0F, -21.5F, -1.0F, 0, 12, 12, 0.0F, false));

		TopCap_r1 = new ModelRenderer(this);
		TopCap_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		head.func_78792_a(TopCap_r1);
		// A Y rotation of -0.7854 radians, about -45 degrees, turns the boxes diagonally.
		setRotationAngle(TopCap_r1, 0.0F, -0.7854F, 0.0F);
		TopCap_r1.field_78804_l.add(new ModelBox(TopCap_r1, 24, 16, -1.0F, -10.5F, -1.0F, 2, 2, 2, 0.0F, false));
		// This box is shrunk by 0.4 inside the following box of equal size, giving an inner layer
		// with its own texture area.
		TopCap_r1.field_78804_l.add(new ModelBox(TopCap_r1, 24, 0, -3.5F, -9.0F, -3.5F, 7, 9, 7, -0.4F, false));
		TopCap_r1.field_78804_l.add(new ModelBox(TopCap_r1, 0, 24, -3.5F, -9.0F, -3.5F, 7, 9, 7, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale){
		// Degrees are converted to radians by multiplying by pi/180, 0.017453292.
		this.head.field_78796_g = netHeadYaw * 0.017453292F;
		this.head.field_78795_f = headPitch * 0.017453292F;
		this.head.func_78785_a(scale);
	}

	/**
	 * Replaces the part's x, y and z rotations, in radians.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
