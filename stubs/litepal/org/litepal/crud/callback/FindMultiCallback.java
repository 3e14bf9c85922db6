/** Stand-in for LitePal (org.litepal): called on the main thread with the rows of an async find. */
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
