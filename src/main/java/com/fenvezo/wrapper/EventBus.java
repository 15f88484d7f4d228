package com.fenvezo.wrapper;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashSet;
import java.util.Set;

public class EventBus {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Membership uses equals and hashCode, so objects that compare equal count as a single
     * registration.
     */
    private static final Set<Object> registered = new HashSet<>();
    private static Bus bus = new Bus(ThreadEnforcer.MAIN);

    public static Bus getBus() {
        if (bus == null) {
            bus = new Bus(ThreadEnforcer.MAIN);
        }
        return bus;
    }

    public static Set<Object> getRegistered() {
        return registered;
    }

    public static boolean isRegistered(final Object object) {
        return registered.contains(object);
    }

    private static void postInternal(final Object event) {
        getBus().post(event);
    }

    // Events from other threads are handed to the main thread first.
    public static void post(final Object event) {
        // On the main looper delivery is synchronous; from any other thread it is queued and
        // happens after this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getBus().post(event);
        } else {
            mainHandler.post(() -> postInternal(event));
        }
    }

    public static void register(final Object object) {
        if (!isRegistered(object)) {
            try {
                // The object is recorded only after j succeeds, so if j throws it stays unrecorded
                // and can be tried again.
                getBus().register(object);
                registered.add(object);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public static void unregister(final Object object) {
        if (isRegistered(object)) {
            try {
                getBus().unregister(object);
                // The object is removed only after l succeeds; if l throws it stays recorded as
                // registered.
                registered.remove(object);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
