package com.alveza.helios.events;

import com.alveza.helios.client.entity.IDirectionalRender;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the server with an entity's id and the direction its renderer draws towards; the client
 * hands the direction to its copy of that entity.
 */
public class MessageDirectionForRender implements IMessage {
    private int entityId;
    private double x;
    private double y;
    private double z;

    /**
     * Forge builds the message with this, then fromBytes fills it.
     */
    public MessageDirectionForRender() {
    }

    /**
     * Only the id crosses the network; the client finds its own copy of the entity by it.
     */
    public MessageDirectionForRender(Entity entity, Vec3d direction) {
        this.entityId = entity.func_145782_y();
        this.x = direction.field_72450_a;
        this.y = direction.field_72448_b;
        this.z = direction.field_72449_c;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Read in the order toBytes writes: an int, then three doubles, 28 bytes in all.
        this.entityId = buf.readInt();
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
    }

    /**
     * Client handler. The message arrives on the network thread, so the lookup runs on the client
     * thread.
     */
    public static class Handler implements IMessageHandler<MessageDirectionForRender, IMessage> {
        @Override
        public IMessage onMessage(MessageDirectionForRender message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                // Nothing happens if the client has no such entity or it does not draw by
                // direction.
                Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityId);
                if (entity instanceof IDirectionalRender) {
                    ((IDirectionalRender) entity).setRenderDirection(new Vec3d(message.x, message.y, message.z));
                }
            });
            // No reply is sent.
            return null;
        }
    }
}
