/*
 * Robolectric shadow of SystemServiceRegistry that adds one service: the class SemStatusBarManager
 * maps to the name sem_statusbar, and each lookup by that name returns one manager per context.
 * The managers are held in a weak map, so a manager is dropped with its context. Every other class
 * or name goes to the real registry through the Registry reflector, whose @Direct methods skip
 * this shadow and so avoid calling back into it.
 */
package com.samsung.android.earthquakewarning;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.SemStatusBarManager;

import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemServiceRegistry;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The host's service registry also hands out the device maker's status bar manager (stand-in in
 * stubs/), one per context as the framework does. Registered in robolectric.properties.
 */
@Implements(className = "android.app.SystemServiceRegistry", isInAndroidSdk = false)
public class ShadowSemServices extends ShadowSystemServiceRegistry {
    static final String SEM_STATUS_BAR = "sem_statusbar";
    /**
     * Weakly keyed by context and guarded by its own lock, since lookups can come from several
     * threads.
     */
    private static final Map<Object, SemStatusBarManager> managers = new WeakHashMap<>();

    @Implementation
    protected static String getSystemServiceName(Class<?> serviceClass) {
        if (serviceClass == SemStatusBarManager.class) return SEM_STATUS_BAR;
        return reflector(Registry.class).getSystemServiceName(serviceClass);
    }

    @Implementation
    protected static Object getSystemService(@ClassName("android.app.ContextImpl") Object context, String name) {
        if (SEM_STATUS_BAR.equals(name)) {
            synchronized (managers) {
                // computeIfAbsent hands the same manager to repeated lookups on one context.
                return managers.computeIfAbsent(context, c -> new SemStatusBarManager());
            }
        }
        return reflector(Registry.class).getSystemService(context, name);
    }

    @ForType(className = "android.app.SystemServiceRegistry")
    interface Registry {
        @Static @Direct
        String getSystemServiceName(Class<?> serviceClass);

        @Static @Direct
        Object getSystemService(@org.robolectric.util.reflector.WithType("android.app.ContextImpl") Object context, String name);
    }
}
