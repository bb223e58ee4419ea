package com.selbevik.util;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Hands objects that are not Parcelable or Serializable, such as Record, to the next screen: the
 * object stays in this process under a key, and the Intent carries only the key.
 */
public class IntentObjectStore {

    private static final String EXTRA_KEY = "intent_object_key";
    private static final Map<String, Object> objects = new HashMap<>();

    public static synchronized void putObject(Intent intent, Object object) {
        String key = UUID.randomUUID().toString();
        objects.put(key, object);
        intent.putExtra(EXTRA_KEY, key);
    }

    /**
     * Returns null when the activity was not started through putObject.
     */
    public static synchronized Object getObjectFromActivity(Activity activity) {
        Intent intent = activity.getIntent();
        String key = intent == null ? null : intent.getStringExtra(EXTRA_KEY);
        return key == null ? null : objects.get(key);
    }
}
