package com.ixvatro.commonbusiness;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The JavaScript interface "Android": a page calls Android.invoke(name, json) and the invoker
 * registered under that name runs on the main thread.
 */
public class NativeBridge {
    private final Map<String, BridgeInvoker> invokers = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void registerInvokerListener(String name, BridgeInvoker invoker) {
        invokers.put(name, invoker);
    }

    @JavascriptInterface
    public void invoke(String name, String jsonParam) {
        BridgeInvoker invoker = invokers.get(name);
        if (invoker != null) {
            handler.post(() -> invoker.callWeb(jsonParam));
        }
    }
}
