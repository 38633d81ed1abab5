package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for Forge 1.12.2's Event: an event that may be cancelled when marked @Cancelable. */
public class Event {
    private boolean isCanceled;

    public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }

    public boolean isCanceled() { return isCanceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
        isCanceled = cancel;
    }
}
