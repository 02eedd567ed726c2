/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. Only the members the app calls are written. There is no backend: fetch succeeds
 * with no values, activate activates nothing, and getString returns the in-app defaults that
 * setDefaultsAsync read from the XML resource (the <defaultsMap><entry><key/><value/></entry>
 * form). Every task is completed on the main thread, as Firebase's are.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Drops the defaults (the only values this stand-in holds).
     */
    public Task<Void> reset() {
        return onMainThread(() -> {
            synchronized (defaults) {
                defaults.clear();
            }
            return null;
        });
    }

    public Task<Void> setDefaultsAsync(int xmlResId) {
        return onMainThread(() -> {
            Map<String, String> parsed = parseDefaults(xmlResId);
            synchronized (defaults) {
                defaults.putAll(parsed);
            }
            return null;
        });
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return onMainThread(() -> null);
    }

    /**
     * Nothing was fetched, so nothing is activated: the result is false.
     */
    public Task<Boolean> activate() {
        return onMainThread(() -> false);
    }

    /**
     * The default for the key, or "" when there is none, as Firebase returns.
     */
    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value != null ? value : "";
        }
    }

    private static Map<String, String> parseDefaults(int xmlResId) throws Exception {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResId)) {
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlResourceParser.END_DOCUMENT) {
                if (event == XmlResourceParser.START_TAG) {
                    if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    } else if ("key".equals(parser.getName())) {
                        key = parser.nextText();
                    } else if ("value".equals(parser.getName())) {
                        value = parser.nextText();
                    }
                } else if (event == XmlResourceParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null) {
                        parsed.put(key, value != null ? value : "");
                    }
                }
                event = parser.next();
            }
        }
        return parsed;
    }

    private <T> Task<T> onMainThread(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
