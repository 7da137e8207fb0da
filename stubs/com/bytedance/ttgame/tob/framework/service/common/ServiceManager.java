// Stand-in for the game-services SDK's service registry. The implementation of a service is found
// by one naming rule: the interface's simple name without a leading I, plus Impl, in its package.
package com.bytedance.ttgame.tob.framework.service.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager
{
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    /**
     * Creates the implementation once and keeps it; null when there is none.
     */
    public static synchronized <T> T getService(Class<T> type)
    {
        Object service = SERVICES.get(type);
        if (service == null)
        {
            String name = type.getName();
            String simpleName = type.getSimpleName();
            if (simpleName.matches("I[A-Z].*"))
            {
                simpleName = simpleName.substring(1);
            }
            try
            {
                service = Class.forName(name.substring(0, name.lastIndexOf('.') + 1) + simpleName + "Impl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e)
            {
                return null;
            }
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }
}
