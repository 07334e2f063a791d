// Stand-in for net.minecraftforge.eventbus.EventBus, not the real class.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object target, Method method, Class<?> type) { }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            // Methods with the wrong static-ness or parameter count are skipped silently, whereas
            // Forge's EventBus rejects them with IllegalArgumentException.
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass
                    || method.getParameterCount() != 1) continue;
            method.setAccessible(true);
            listeners.add(new Listener(isClass ? null : target, method, method.getParameterTypes()[0]));
        }
    }

    /** Delivers to every listener whose parameter type the event is, until one cancels it. */
    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Delivery stops at cancellation and follows registration order, without Forge's
            // priorities or receiveCanceled listeners.
            if (event.isCanceled()) break;
            if (!listener.type.isInstance(event)) continue;
            try {
                listener.method.invoke(listener.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException runtime) throw runtime;
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
