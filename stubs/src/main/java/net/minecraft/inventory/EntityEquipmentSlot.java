package net.minecraft.inventory;

/** Stand-in for Minecraft 1.12.2's EntityEquipmentSlot: hands and armour slots. */
public enum EntityEquipmentSlot {
    MAINHAND(Type.HAND, 0, 0, "mainhand"),
    OFFHAND(Type.HAND, 1, 5, "offhand"),
    FEET(Type.ARMOR, 0, 1, "feet"),
    /**
     * No LEGS constant, unlike vanilla, so armour index 1 has no slot here.
     */
    CHEST(Type.ARMOR, 2, 3, "chest"),
    HEAD(Type.ARMOR, 3, 4, "head");

    private final Type slotType;
    private final int index;
    private final int slotIndex;
    private final String name;

    EntityEquipmentSlot(Type type, int index, int slotIndex, String name) {
        this.slotType = type;
        this.index = index;
        this.slotIndex = slotIndex;
        this.name = name;
    }

    public Type func_188453_a() { return slotType; }
    public int func_188454_b() { return index; }

    public enum Type { HAND, ARMOR }
}
