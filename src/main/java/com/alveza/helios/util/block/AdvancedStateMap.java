package com.alveza.helios.util.block;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;

/**
 * Maps each block state to the block's model, with the ignored properties left out of the
 * variant string, so states that differ only in them share one model.
 */
public class AdvancedStateMap extends StateMapperBase {
    private final List<IProperty<?>> ignored;

    private AdvancedStateMap(List<IProperty<?>> ignored) {
        this.ignored = ignored;
    }

    @Override
    protected ModelResourceLocation func_178132_a(IBlockState state) {
        // The copy is needed because the state's own map cannot be edited. A linked map keeps the
        // state's property order in the variant string.
        Map<IProperty<?>, Comparable<?>> properties = new LinkedHashMap<>(state.func_177228_b());
        for (IProperty<?> property : ignored) {
            properties.remove(property);
        }
        return new ModelResourceLocation(state.func_177230_c().getRegistryName(), this.func_178131_a(properties));
    }

    public static class Builder {
        private final List<IProperty<?>> ignored = new ArrayList<>();

        public Builder ignore(IProperty<?>... properties) {
            ignored.addAll(Arrays.asList(properties));
            return this;
        }

        /**
         * The builder's own list is passed on, so properties ignored after build also affect maps
         * already built.
         */
        public AdvancedStateMap build() {
            return new AdvancedStateMap(ignored);
        }
    }
}
