// Stand-in for the device register: one instance an app id, whose device id is made once, at
// random; no server is asked.
package com.apm.applog;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppLog
{
    private static final Map<String, AppLog> INSTANCES = new ConcurrentHashMap<>();

    private final String did = UUID.randomUUID().toString();

    public static AppLog getInstance(String appId)
    {
        return INSTANCES.computeIfAbsent(appId, id -> new AppLog());
    }

    public String getDid()
    {
        return did;
    }
}
