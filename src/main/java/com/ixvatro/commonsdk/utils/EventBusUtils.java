/*
 * Thin wrappers over the default simple EventBus instance; an object passed to registered should
 * later be passed, as the same instance, to unRegister.
 */
package com.ixvatro.commonsdk.utils;

import org.simple.eventbus.EventBus;

public final class EventBusUtils {

    private EventBusUtils() {
    }

    /**
     * Posts the event to the @Subscriber methods with this tag.
     */
    public static void sendMessage(Object event, String tag) {
        EventBus.getDefault().post(event, tag);
    }

    public static void registered(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unRegister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
