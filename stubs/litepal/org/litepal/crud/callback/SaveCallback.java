/** Stand-in for LitePal (org.litepal): called on the main thread when an async save ends. */
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
