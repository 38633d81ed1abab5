package mod.azure.azurelib.animation.dispatch.command;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import mod.azure.azurelib.animation.play_behavior.AzPlayBehavior;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

/**
 * Stand-in for AzureLib's AzCommand: "play this animation on that controller". A command sent for
 * an entity or an item stack is kept per controller (the latest wins) until an animator applies
 * it; one sent for a server entity also reaches its client copy, as AzureLib syncs it.
 */
public final class AzCommand {
    private static final Map<Entity, Map<String, AzCommand>> ENTITY_COMMANDS = new WeakHashMap<>();
    private static final Map<UUID, Map<String, AzCommand>> ITEM_COMMANDS = new LinkedHashMap<>();
    private static final String ITEM_ID_KEY = "AzureLibID";

    private final String controllerName;
    private final String animationName;
    private final AzPlayBehavior playBehavior;

    private AzCommand(String controllerName, String animationName, AzPlayBehavior playBehavior) {
        this.controllerName = controllerName;
        this.animationName = animationName;
        this.playBehavior = playBehavior;
    }

    public static AzCommand create(String controllerName, String animationName, AzPlayBehavior playBehavior) {
        return new AzCommand(controllerName, animationName, playBehavior);
    }

    public String controllerName() { return controllerName; }
    public String animationName() { return animationName; }
    public AzPlayBehavior playBehavior() { return playBehavior; }

    public void sendForEntity(Entity entity) {
        ENTITY_COMMANDS.computeIfAbsent(entity, e -> new LinkedHashMap<>()).put(controllerName, this);
        if (entity.field_70170_p instanceof WorldServer) {
            Entity copy = ((WorldServer) entity.field_70170_p).getClientCopy(entity);
            if (copy != null) ENTITY_COMMANDS.computeIfAbsent(copy, e -> new LinkedHashMap<>()).put(controllerName, this);
        }
    }

    public void sendForItem(Entity holder, ItemStack stack) {
        ITEM_COMMANDS.computeIfAbsent(itemId(stack), id -> new LinkedHashMap<>()).put(controllerName, this);
    }

    /** The commands sent for an entity, by controller. */
    public static Map<String, AzCommand> sentFor(Entity entity) {
        Map<String, AzCommand> map = ENTITY_COMMANDS.get(entity);
        return map == null ? new LinkedHashMap<>() : map;
    }

    /** The commands sent for an item stack (by its AzureLib id), by controller. */
    public static Map<String, AzCommand> sentFor(ItemStack stack) {
        Map<String, AzCommand> map = ITEM_COMMANDS.get(itemId(stack));
        return map == null ? new LinkedHashMap<>() : map;
    }

    /** The stack's animation id, kept in its tag so copies of the stack share it. */
    private static UUID itemId(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
            stack.func_77982_d(tag);
        }
        if (!tag.func_186855_b(ITEM_ID_KEY)) tag.func_186854_a(ITEM_ID_KEY, UUID.randomUUID());
        return tag.func_186857_a(ITEM_ID_KEY);
    }

    @Nullable
    public static AzCommand sentFor(Entity entity, String controllerName) {
        return sentFor(entity).get(controllerName);
    }
}
