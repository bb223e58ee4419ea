package com.selbevik.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events are plain strings: "refresh" after a remark is saved, "delete" after a record
 * is deleted from its detail page.
 */
public class EventBusUtil {

    public static void registerIfNotRegistered(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterIfRegistered(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
