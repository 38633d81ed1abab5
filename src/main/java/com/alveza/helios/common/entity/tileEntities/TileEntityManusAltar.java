/*
 * A ticking tile entity for the altar whose update step does nothing; its only state is a list of
 * weak references to Manus Avaritia entities, which do not keep those entities from being
 * collected.
 */
package com.alveza.helios.common.entity.tileEntities;

import com.google.common.collect.Lists;
import com.alveza.helios.common.entity.entities.manus_avatiria.EntityManusAvaritia;

import java.lang.ref.WeakReference;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

public class TileEntityManusAltar extends TileEntity implements ITickable {

    private List<WeakReference<EntityManusAvaritia>> current_hand = Lists.newArrayList();

    // The altar currently does nothing while ticking.
    @Override
    public void func_73660_a() {
    }
}
