// Stand-in for LitePal 1.x: result of an async single-row find.
package org.litepal.crud.callback;

public interface FindCallback {
    <T> void onFinish(T t);
}
