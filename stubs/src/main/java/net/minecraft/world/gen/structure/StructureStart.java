package net.minecraft.world.gen.structure;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's StructureStart: a structure's pieces, built box by box and saved by name. */
public abstract class StructureStart {
    protected LinkedList<StructureComponent> field_75075_a = new LinkedList<>();
    protected StructureBoundingBox field_75074_b;
    private int chunkPosX;
    private int chunkPosZ;

    public StructureStart() {
    }

    public StructureStart(int chunkX, int chunkZ) {
        this.chunkPosX = chunkX;
        this.chunkPosZ = chunkZ;
    }

    protected void func_75076_c() {
        field_75074_b = StructureBoundingBox.func_78887_a();
        for (StructureComponent c : field_75075_a) field_75074_b.func_78888_b(c.func_74874_b());
    }

    /** Builds the pieces that meet the box; a piece that reports failure is dropped. */
    public void func_75068_a(World world, Random rand, StructureBoundingBox box) {
        for (Iterator<StructureComponent> it = field_75075_a.iterator(); it.hasNext(); ) {
            StructureComponent c = it.next();
            if (c.func_74874_b().func_78884_a(box) && !c.func_74875_a(world, rand, box)) it.remove();
        }
    }

    public NBTTagCompound func_143021_a(int chunkX, int chunkZ) {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("id", MapGenStructureIO.func_143033_a(this));
        nbt.func_74768_a("ChunkX", chunkX);
        nbt.func_74768_a("ChunkZ", chunkZ);
        nbt.func_74782_a("BB", field_75074_b.func_151535_h());
        NBTTagList children = new NBTTagList();
        for (StructureComponent c : field_75075_a) children.func_74742_a(c.func_143010_b());
        nbt.func_74782_a("Children", children);
        func_143022_a(nbt);
        return nbt;
    }

    public void func_143022_a(NBTTagCompound nbt) {
    }

    public void func_143020_a(World world, NBTTagCompound nbt) {
        chunkPosX = nbt.func_74762_e("ChunkX");
        chunkPosZ = nbt.func_74762_e("ChunkZ");
        if (nbt.func_74764_b("BB")) field_75074_b = new StructureBoundingBox(nbt.func_74759_k("BB"));
        NBTTagList children = nbt.func_150295_c("Children", 10);
        for (int i = 0; i < children.func_74745_c(); i++) {
            StructureComponent c = MapGenStructureIO.func_143032_b(children.func_150305_b(i), world);
            if (c != null) field_75075_a.add(c);
        }
        func_143017_b(nbt);
    }

    public void func_143017_b(NBTTagCompound nbt) {
    }
}
