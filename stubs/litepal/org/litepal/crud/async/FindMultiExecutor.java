/** Stand-in for LitePal (org.litepal): handle of an async find; listen() receives the rows on the main thread. */
package org.litepal.crud.async;

import org.litepal.crud.LitePalStore;
import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor<T> {
    private volatile FindMultiCallback<T> callback;

    public FindMultiExecutor(Callable<List<T>> work) {
        LitePalStore.runAsync(work, result -> {
            FindMultiCallback<T> cb = callback;
            if (cb != null) cb.onFinish(result);
        });
    }

    public void listen(FindMultiCallback<T> callback) {
        this.callback = callback;
    }
}
