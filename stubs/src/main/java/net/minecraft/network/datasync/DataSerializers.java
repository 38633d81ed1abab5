package net.minecraft.network.datasync;

import java.util.UUID;

import com.google.common.base.Optional;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

/** Stand-in for Minecraft 1.12.2's DataSerializers: the value kinds the mod syncs. */
public class DataSerializers {
    public static final DataSerializer<Float> field_187193_c = v -> v;
    public static final DataSerializer<ItemStack> field_187196_f = ItemStack::func_77946_l;
    public static final DataSerializer<Boolean> field_187198_h = v -> v;
    public static final DataSerializer<BlockPos> field_187200_j = v -> v;
    public static final DataSerializer<Optional<UUID>> field_187203_m = v -> v;
}
