/** Stand-in for LitePal (org.litepal): handle of an async delete; listen() receives the row count on the main thread. */
package org.litepal.crud.async;

import org.litepal.crud.LitePalStore;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

public class UpdateOrDeleteExecutor {
    private volatile UpdateOrDeleteCallback callback;

    public UpdateOrDeleteExecutor(Callable<Integer> work) {
        LitePalStore.runAsync(work, result -> {
            UpdateOrDeleteCallback cb = callback;
            if (cb != null) cb.onFinish(result);
        });
    }

    public void listen(UpdateOrDeleteCallback callback) {
        this.callback = callback;
    }
}
