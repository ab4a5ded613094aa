// Stand-in for LitePal 1.x: result of an async update or delete.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
