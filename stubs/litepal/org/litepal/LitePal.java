/**
 * Stand-in for LitePal (org.litepal): the static entry. initialize(Context) reads
 * assets/litepal.xml; the database itself is opened on first use.
 */
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalStore;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.SaveExecutor;

import java.util.Collection;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        LitePalStore.init(context);
    }

    public static FluentQuery where(String condition, String... args) {
        return new FluentQuery().where(condition, args);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalStore.query(modelClass, null, null, null, null);
    }

    /** Saves all in one transaction: all or none. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return LitePalStore.saveAll(collection);
    }

    public static <T extends LitePalSupport> SaveExecutor saveAllAsync(Collection<T> collection) {
        return new SaveExecutor(() -> LitePalStore.saveAll(collection));
    }

    /**
     * Deletes the rows of modelClass's table that match conditions[0] (? placeholders bound to the
     * rest of conditions); with no conditions, all its rows.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return LitePalStore.deleteWhere(modelClass, null, null);
        }
        String[] args = java.util.Arrays.copyOfRange(conditions, 1, conditions.length);
        return LitePalStore.deleteWhere(modelClass, conditions[0], args);
    }
}
