// Stand-in for LitePal 1.x (org.litepal.android:core), not on Maven Central: maps a subclass's
// String, primitive and boxed fields (not static or transient) to a SQLite table named after the
// class, with an "id" primary key; the table is created or given new columns on first use.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.crud.async.AsyncExecutor.SaveExecutor;
import org.litepal.crud.async.AsyncExecutor.UpdateOrDeleteExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    private static final Set<String> readyTables = new HashSet<>();
    private static SQLiteDatabase readyDb;

    private long baseObjId;

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String clause = clause(conditions);
        return table(modelClass).delete(modelClass.getSimpleName(), clause == null ? "1" : clause, args(conditions));
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(() -> deleteAll(modelClass, conditions));
    }

    public static <T extends DataSupport> SaveExecutor saveAllAsync(Collection<T> collection) {
        return new SaveExecutor(() -> {
            // Tables first: table() locks while it creates one, so it must not wait on this transaction.
            for (T model : collection) {
                table(model.getClass());
            }
            SQLiteDatabase db = LitePal.getDatabase();
            db.beginTransaction();
            try {
                for (T model : collection) {
                    if (!((DataSupport) model).save()) {
                        return false;
                    }
                }
                db.setTransactionSuccessful();
                return true;
            } finally {
                db.endTransaction();
            }
        });
    }

    public SaveExecutor saveOrUpdateAsync(String... conditions) {
        return new SaveExecutor(() -> {
            if (clause(conditions) != null) {
                SQLiteDatabase db = table(getClass());
                // On a match this object's id is left as it was, unlike LitePal, whose
                // saveOrUpdate takes the id of the row it saved over.
                if (db.update(getClass().getSimpleName(), values(), clause(conditions), args(conditions)) > 0) {
                    return true;
                }
            }
            return save();
        });
    }

    /**
     * Private here, and a reflection error is thrown rather than caught; LitePal's public save()
     * returns false on any exception.
     */
    private boolean save() throws IllegalAccessException {
        SQLiteDatabase db = table(getClass());
        String name = getClass().getSimpleName();
        ContentValues values = values();
        if (baseObjId > 0 && db.update(name, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        baseObjId = db.insert(name, "id", values);
        for (Field f : fields(getClass())) {
            if (isId(f) && (f.getType() == long.class || f.getType() == Long.class)) {
                f.set(this, baseObjId);
            } else if (isId(f) && (f.getType() == int.class || f.getType() == Integer.class)) {
                f.set(this, (int) baseObjId);
            }
        }
        return baseObjId != -1;
    }

    private ContentValues values() throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : fields(getClass())) {
            Object v = f.get(this);
            if (isId(f)) {
                continue;
            } else if (v == null) {
                values.putNull(f.getName());
            } else if (v instanceof Boolean) {
                values.put(f.getName(), (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(f.getName(), ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(f.getName(), ((Number) v).longValue());
            } else {
                values.put(f.getName(), (String) v);
            }
        }
        return values;
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        List<Field> fields = fields(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor c = table(modelClass).query(modelClass.getSimpleName(), null, clause(conditions),
                args(conditions), null, null, orderBy, limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T row = constructor.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) {
                        f.set(row, read(c, i, f.getType()));
                    }
                }
                ((DataSupport) row).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return rows;
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == String.class) return c.getString(i);
        if (type == boolean.class || type == Boolean.class) return c.getLong(i) != 0;
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == short.class || type == Short.class) return c.getShort(i);
        if (type == byte.class || type == Byte.class) return (byte) c.getInt(i);
        if (type == float.class || type == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "text";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "real";
        if (type.isPrimitive() && type != char.class && type != void.class) return "integer";
        if (type == Integer.class || type == Long.class || type == Short.class || type == Byte.class
                || type == Boolean.class) return "integer";
        return null;
    }

    /**
     * Only a field named id, in any case, is the key here; LitePal also takes _id.
     */
    private static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id");
    }

    /**
     * Fields of other types are skipped, among them java.util.Date and associated models, which
     * LitePal stores as a column and as foreign keys or join tables.
     */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                        && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != readyDb) {
            readyTables.clear();
            readyDb = db;
        }
        String name = modelClass.getSimpleName();
        if (readyTables.add(name)) {
            db.execSQL("create table if not exists " + name + " (id integer primary key autoincrement)");
            Set<String> columns = new HashSet<>();
            try (Cursor c = db.rawQuery("pragma table_info(" + name + ")", null)) {
                while (c.moveToNext()) {
                    columns.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            // Columns are only added; on a version upgrade LitePal also drops columns a model no
            // longer has and changes column types, which this stub leaves as they are.
            for (Field f : fields(modelClass)) {
                if (columns.add(f.getName().toLowerCase())) {
                    db.execSQL("alter table " + name + " add column " + f.getName() + " " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
