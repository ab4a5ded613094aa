// Stand-in for LitePal 1.x: result of an async save.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
