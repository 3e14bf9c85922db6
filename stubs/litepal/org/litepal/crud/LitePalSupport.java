/**
 * Stand-in for LitePal (org.litepal): base class of the app's model classes. Each object is a row
 * of its class's table; the row id is kept here (not as a field of the subclass).
 */
package org.litepal.crud;

import android.util.Log;

import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class LitePalSupport {
    /** Row id; 0 while not saved. Transient so that Gson leaves it out of the app's JSON. */
    transient volatile long baseObjId;

    /** Inserts this object, or updates its row when it is already saved. */
    public boolean save() {
        try {
            LitePalStore.save(this);
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(this::save);
    }

    /** Deletes this object's row; returns the rows deleted (0 when it was not saved). */
    public int delete() {
        return LitePalStore.delete(this);
    }

    public UpdateOrDeleteExecutor deleteAsync() {
        return new UpdateOrDeleteExecutor(this::delete);
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }
}
