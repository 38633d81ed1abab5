package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft 1.12.2's BlockStateContainer: builds every combination of a block's
 * property values once, so states can be compared by identity.
 */
public class BlockStateContainer {
    private final Block block;
    private final List<IProperty<?>> properties;
    private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> states = new HashMap<>();
    private final List<IBlockState> validStates = new ArrayList<>();

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        // Properties keep the given order and are not checked; Minecraft sorts them by name and
        // throws for a bad name or fewer than two values. Here a property with no values builds no
        // states, so validStates stays empty and get(0) below throws IndexOutOfBoundsException.
        this.properties = new ArrayList<>();
        Collections.addAll(this.properties, properties);
        build(0, new LinkedHashMap<>());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void build(int index, LinkedHashMap<IProperty<?>, Comparable<?>> values) {
        if (index == properties.size()) {
            ImmutableMap<IProperty<?>, Comparable<?>> key = ImmutableMap.copyOf(values);
            StateImplementation state = new StateImplementation(block, key, this);
            states.put(key, state);
            validStates.add(state);
            return;
        }
        IProperty property = properties.get(index);
        for (Object value : property.func_177700_c()) {
            values.put(property, (Comparable<?>) value);
            build(index + 1, values);
        }
        values.remove(property);
    }

    public IBlockState func_177621_b() { return validStates.get(0); }
    public List<IBlockState> func_177619_a() { return validStates; }

    /** One block state; delegates its behaviour to the block. */
    public static class StateImplementation implements IBlockState {
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> properties;
        private final BlockStateContainer container;

        protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties, BlockStateContainer container) {
            this.block = block;
            this.properties = properties;
            this.container = container;
        }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = properties.get(property);
            if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
            return property.func_177699_b().cast(value);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!properties.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
            if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
            Map<IProperty<?>, Comparable<?>> key = new LinkedHashMap<>(properties);
            key.put(property, value);
            return container.states.get(ImmutableMap.copyOf(key));
        }

        @Override
        public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() { return properties; }

        @Override
        public Block func_177230_c() { return block; }

        @Override
        public float func_185887_b(World world, BlockPos pos) { return block.func_176195_g(this, world, pos); }

        @Override
        public boolean func_185913_b() { return block.func_149730_j(this); }

        @Override
        public boolean func_185914_p() { return block.func_149662_c(this); }

        @Override
        public boolean func_185917_h() { return block.func_149686_d(this); }

        @Override
        public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return block.func_185496_a(this, world, pos); }

        @Override
        public AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) { return block.func_180646_a(this, world, pos); }

        @Override
        public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) { return block.isSideSolid(this, world, pos, side); }

        /**
         * Gives the registry name followed by the map in braces, using each value's toString,
         * where Minecraft uses square brackets and each property's own value name.
         */
        @Override
        public String toString() { return block.getRegistryName() + properties.toString(); }
    }
}
