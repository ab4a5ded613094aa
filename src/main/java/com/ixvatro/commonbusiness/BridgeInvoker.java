package com.ixvatro.commonbusiness;

/**
 * A native action a web page can call by name through NativeBridge.
 */
public interface BridgeInvoker {

    void callWeb(String jsonParam);
}
