/** Stand-in for LitePal (org.litepal): a query being built (where / order), run by find, findFirst or findAsync. */
package org.litepal;

import org.litepal.crud.LitePalStore;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;

public class FluentQuery {
    private String where;
    private String[] whereArgs;
    private String orderBy;

    FluentQuery() {
    }

    /** condition uses ? placeholders; args are bound to them in order. */
    public FluentQuery where(String condition, String... args) {
        this.where = condition;
        this.whereArgs = args;
        return this;
    }

    /** e.g. "citypy asc" */
    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalStore.query(modelClass, where, whereArgs, orderBy, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = LitePalStore.query(modelClass, where, whereArgs, orderBy, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> find(modelClass));
    }
}
