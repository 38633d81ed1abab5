/*
 * Handlers here run at once on the sending thread, under callOnSide, whereas FML hands received
 * messages to them on its network thread.
 */
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Stand-in for FML 1.12.2's SimpleNetworkWrapper, in-process: a sent message is written with
 * toBytes, read into a fresh instance with fromBytes and handed to the handler registered for the
 * receiving side. Client-bound messages reach the in-process client, if there is one; a message
 * for all tracking an entity reaches it when that client has a copy of the entity.
 */
public class SimpleNetworkWrapper {
    private final String channelName;
    private final Map<Class<?>, Registration> registrations = new HashMap<>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        try {
            registerMessage(handler.getConstructor().newInstance(), message, discriminator, side);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build handler " + handler, e);
        }
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> message, int discriminator, Side side) {
        registrations.computeIfAbsent(message, m -> new Registration(discriminator)).handlers.put(side, handler);
    }

    /**
     * The player argument is ignored, so the message goes to the one in-process client whoever the
     * target is.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliverToClient(message);
    }

    public void sendToAllTracking(IMessage message, Entity entity) {
        if (entity.field_70170_p instanceof WorldServer && ((WorldServer) entity.field_70170_p).getClientCopy(entity) != null) deliverToClient(message);
    }

    private void deliverToClient(IMessage message) {
        if (Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71441_e != null) deliver(message, Side.CLIENT, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(IMessage message, Side side, EntityPlayerMP sender) {
        Registration registration = registrations.get(message.getClass());
        if (registration == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on channel " + channelName);
        IMessageHandler handler = registration.handlers.get(side);
        if (handler == null) return;
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(registration.discriminator);
        message.toBytes(buf);
        IMessage copy;
        try {
            copy = message.getClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Message " + message.getClass() + " needs a public no-arg constructor", e);
        }
        buf.readByte();
        copy.fromBytes(buf);
        IMessage reply = FMLCommonHandler.instance().callOnSide(side, () -> (IMessage) handler.onMessage(copy, new MessageContext(side, sender)));
        if (reply != null) deliver(reply, side == Side.CLIENT ? Side.SERVER : Side.CLIENT, null);
    }

    private static final class Registration {
        final int discriminator;
        final Map<Side, IMessageHandler<?, ?>> handlers = new HashMap<>();

        Registration(int discriminator) {
            this.discriminator = discriminator;
        }
    }
}
