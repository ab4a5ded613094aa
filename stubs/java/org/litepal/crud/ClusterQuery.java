// Stand-in for LitePal 1.x: a query built from where(...) and order(...); the conditions go to
// SQLite as given, the first as the clause and the rest as its arguments.
package org.litepal.crud;

import org.litepal.crud.async.AsyncExecutor.FindExecutor;
import org.litepal.crud.async.AsyncExecutor.FindMultiExecutor;

import java.util.List;

public class ClusterQuery {
    String[] conditions;
    String orderBy;

    ClusterQuery() {
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, orderBy, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = DataSupport.query(modelClass, conditions, orderBy, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T> FindMultiExecutor findAsync(Class<T> modelClass) {
        return new FindMultiExecutor(() -> find(modelClass));
    }

    public <T> FindExecutor findFirstAsync(Class<T> modelClass) {
        return new FindExecutor(() -> findFirst(modelClass));
    }
}
