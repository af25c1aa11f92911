/*
 * Synchronous event bus for one page. dispatch packs alternating key/value arguments into an
 * Action and posts it. post walks the registered subscribers in registration order and
 * reflectively calls each @Subscribe method whose single parameter type is exactly the event's
 * class, on the calling thread. Exceptions thrown by a subscriber propagate out of dispatch.
 */
package com.torrivio.user.dispatcher;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每个页面一个分发器：把动作同步交给登记的 Store，把 Store 的变化同步交给登记的页面。
 * 订阅方法用 @Subscribe 标注，按参数类型区分。
 */
public class Dispatcher {
    /**
     * Kept in registration order; register ignores an object that is already present.
     */
    private final List<Object> subscribers = new ArrayList<>();

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void dispatch(String type, Object... keyValues) {
        // An odd count would leave a key without a value, e.g. dispatch(type, "error_msg") throws.
        if (keyValues.length % 2 != 0) {
            throw new IllegalArgumentException("key/value pairs expected: " + type);
        }
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            // A repeated key keeps the last value; keys must be Strings, or the cast throws
            // ClassCastException.
            data.put((String) keyValues[i], keyValues[i + 1]);
        }
        post(new Action(type, data));
    }

    /**
     * 把事件交给每个参数类型与之相符的 @Subscribe 方法。
     */
    public void post(Object event) {
        // Iterates a copy, so a handler may register or unregister without breaking the loop.
        for (Object subscriber : new ArrayList<>(subscribers)) {
            // 子类覆盖的方法只调用一次
            List<String> seen = new ArrayList<>();
            // Walks up to, but not including, Object, so private @Subscribe methods in base
            // classes are found too.
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    // The class must match exactly, so a subclass of Action would not reach
                    // methods taking Action; bridge methods are skipped so that generic overrides
                    // run once.
                    if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1
                            && m.getParameterTypes()[0] == event.getClass() && !m.isBridge()
                            && !seen.contains(m.getName())) {
                        // Names are recorded subclass first, so a superclass method with the same
                        // name is skipped.
                        seen.add(m.getName());
                        invoke(m, subscriber, event);
                    }
                }
            }
        }
    }

    private static void invoke(Method m, Object subscriber, Object event) {
        try {
            m.setAccessible(true);
            m.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Unwraps the handler's own exception so callers see it directly rather than an
            // InvocationTargetException.
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
