package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.12.2's NBTTagList: a list of tags of one type. */
public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();

    /**
     * Any tag is added in this stub, unlike Minecraft, which rejects an end tag or one whose type
     * differs from the list's.
     */
    public void func_74742_a(NBTBase tag) {
        tags.add(tag);
    }

    public NBTBase func_179238_g(int i) {
        // An index out of range gives a new empty compound in this stub, unlike Minecraft, which
        // gives an end tag.
        return i >= 0 && i < tags.size() ? tags.get(i) : new NBTTagCompound();
    }

    public NBTTagCompound func_150305_b(int i) {
        NBTBase tag = func_179238_g(i);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public double func_150309_d(int i) {
        NBTBase tag = func_179238_g(i);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150286_g() : 0.0D;
    }

    public float func_150308_e(int i) {
        NBTBase tag = func_179238_g(i);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150288_h() : 0.0F;
    }

    public int func_74745_c() { return tags.size(); }

    public boolean func_82582_d() { return tags.isEmpty(); }

    public int func_150303_d() { return tags.isEmpty() ? 0 : tags.get(0).func_74732_a(); }

    @Override
    public byte func_74732_a() { return 9; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) copy.func_74742_a(tag.func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagList && tags.equals(((NBTTagList) o).tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() { return tags.toString(); }
}
