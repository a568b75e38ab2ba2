// Stand-in of the Bukkit server API (not the real API): the server's keeper of listeners, calling
// their handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {
    private record Handler(Listener listener, Method method) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    /** Keeps each public method of the listener that is marked @EventHandler. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    /** Runs every kept handler whose parameter takes this event; a handler's error is printed, as a server does. */
    @Override
    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (InvocationTargetException | IllegalAccessException ex) {
                    System.err.println("Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.listener().getClass().getName());
                    (ex.getCause() != null ? ex.getCause() : ex).printStackTrace();
                }
            }
        }
    }
}
