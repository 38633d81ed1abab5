/*
 * Registering the same object or class twice adds its listeners again here, so each runs twice per
 * post, whereas Forge ignores a repeated registration.
 */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Forge 1.12.2's EventBus: @SubscribeEvent methods of a registered class (static) or
 * object (instance) receive every posted event of their parameter type, by priority; a generic
 * event reaches only listeners declared for its type argument; cancelled events skip listeners
 * that do not receive cancelled ones.
 */
public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
        for (Method method : clazz.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            }
            listeners.add(new Listener(isClass ? null : target, method));
        }
        listeners.sort(Comparator.comparing(l -> l.annotation.priority()));
    }

    public void unregister(Object target) {
        listeners.removeIf(l -> l.owner == target || (target instanceof Class && l.owner == null && l.method.getDeclaringClass() == target));
    }

    /** Posts the event; true when it was cancelled. */
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!listener.accepts(event)) continue;
            if (event.isCanceled() && !listener.annotation.receiveCanceled()) continue;
            try {
                listener.method.invoke(listener.owner, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    private static final class Listener {
        final Object owner;
        final Method method;
        final SubscribeEvent annotation;
        final Class<?> eventType;
        final Type genericFilter;

        Listener(Object owner, Method method) {
            this.owner = owner;
            this.method = method;
            this.annotation = method.getAnnotation(SubscribeEvent.class);
            this.eventType = method.getParameterTypes()[0];
            Type param = method.getGenericParameterTypes()[0];
            Type filter = null;
            if (GenericEvent.class.isAssignableFrom(eventType) && param instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
                filter = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
            }
            this.genericFilter = filter;
            method.setAccessible(true);
        }

        boolean accepts(Event event) {
            if (!eventType.isInstance(event)) return false;
            return genericFilter == null || !(genericFilter instanceof Class) || genericFilter == ((GenericEvent<?>) event).getGenericType();
        }
    }
}
