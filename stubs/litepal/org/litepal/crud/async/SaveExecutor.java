/** Stand-in for LitePal (org.litepal): handle of an async save; listen() receives its result on the main thread. */
package org.litepal.crud.async;

import org.litepal.crud.LitePalStore;
import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;

public class SaveExecutor {
    private volatile SaveCallback callback;

    public SaveExecutor(Callable<Boolean> work) {
        LitePalStore.runAsync(work, result -> {
            SaveCallback cb = callback;
            if (cb != null) cb.onFinish(result);
        });
    }

    public void listen(SaveCallback callback) {
        this.callback = callback;
    }
}
