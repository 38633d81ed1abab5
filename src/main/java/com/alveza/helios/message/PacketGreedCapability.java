package com.alveza.helios.message;

import com.alveza.helios.util.PlayerGreedUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent to a player at login with their own entity id and the greed flag, so the client can set
 * the flag on its copy of that player's capability.
 */
public class PacketGreedCapability implements IMessage {
    private int entityId;
    private boolean greedEnabled;

    /**
     * Forge creates the message with this, then fromBytes fills it.
     */
    public PacketGreedCapability() {
    }

    public PacketGreedCapability(int entityId, boolean greedEnabled) {
        this.entityId = entityId;
        this.greedEnabled = greedEnabled;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Same order as toBytes: an int, then a boolean, 5 bytes in all.
        this.entityId = buf.readInt();
        this.greedEnabled = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.writeBoolean(this.greedEnabled);
    }

    /**
     * Client handler. It arrives on the network thread, so the work is handed to the client
     * thread, where the world can be read.
     */
    public static class Handler implements IMessageHandler<PacketGreedCapability, IMessage> {
        @Override
        public IMessage onMessage(PacketGreedCapability message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityId);
                // If the player is not yet in the client world, the flag is not set.
                if (entity instanceof EntityPlayer) {
                    PlayerGreedUtils.getCapability((EntityPlayer) entity).setGreedEnabled(message.greedEnabled);
                }
            });
            // No reply is sent.
            return null;
        }
    }
}
