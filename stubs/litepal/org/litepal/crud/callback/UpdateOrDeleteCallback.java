/** Stand-in for LitePal (org.litepal): called on the main thread when an async delete ends. */
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
