/**
 * Stand-in for LitePal (org.litepal): the store behind LitePal and LitePalSupport. Reads
 * assets/litepal.xml, keeps one SQLite table per model class (columns = the class's instance
 * fields, lower-cased, plus an "id" primary key), turns objects into rows and back, and runs
 * async work on one background thread with results handed to the main thread.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class LitePalStore {
    private static final String TAG = "LitePal";

    private static Context context;
    private static String dbName;
    private static int version = 1;
    private static final List<String> mappings = new ArrayList<>();
    private static SQLiteDatabase db;
    private static final Map<Class<?>, Table> tables = new HashMap<>();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal-async");
        t.setDaemon(true);
        return t;
    });
    private static Method allocateInstance;
    private static Object unsafe;

    private LitePalStore() {
    }

    /** Reads assets/litepal.xml: dbname, version and the mapped classes. */
    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (db != null) {
            db.close();
            db = null;
        }
        tables.clear();
        mappings.clear();
        dbName = null;
        version = 1;
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String name = parser.getName();
                if ("dbname".equals(name)) {
                    dbName = parser.getAttributeValue(null, "value").trim();
                } else if ("version".equals(name)) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                } else if ("mapping".equals(name)) {
                    mappings.add(parser.getAttributeValue(null, "class").trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("LitePal: cannot read assets/litepal.xml", e);
        }
        if (dbName == null || dbName.isEmpty()) {
            throw new IllegalStateException("LitePal: litepal.xml names no dbname");
        }
        if (!dbName.endsWith(".db")) dbName = dbName + ".db";
    }

    private static synchronized SQLiteDatabase db() {
        if (db == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
            db = new SQLiteOpenHelper(context, dbName, null, version) {
                @Override
                public void onCreate(SQLiteDatabase database) {
                    createMapped(database);
                }

                @Override
                public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                    // On a version bump this stub only creates tables that do not exist yet and
                    // adds columns for new fields; it never drops or changes anything. LitePal's
                    // own upgrade also drops columns for removed fields and drops tables whose
                    // mapping was taken out of litepal.xml.
                    createMapped(database);
                }
            }.getWritableDatabase();
        }
        return db;
    }

    private static void createMapped(SQLiteDatabase database) {
        for (String className : mappings) {
            try {
                Class<?> cls = Class.forName(className, true, context.getClassLoader());
                Table table = new Table(cls);
                table.create(database);
                tables.put(cls, table);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("LitePal: mapped class not found: " + className, e);
            }
        }
    }

    /** The database, with the table of cls made and brought up to the class's fields. */
    static synchronized SQLiteDatabase db(Class<?> cls) {
        SQLiteDatabase database = db();
        if (!tables.containsKey(cls)) {
            Table table = new Table(cls);
            table.create(database);
            tables.put(cls, table);
        }
        return database;
    }

    static synchronized Table table(Class<?> cls) {
        db(cls);
        return tables.get(cls);
    }

    // ---- rows <-> objects ----

    /** Inserts obj, or updates its row when it is already saved; throws when the database refuses. */
    static void save(LitePalSupport obj) {
        Table table = table(obj.getClass());
        SQLiteDatabase database = db(obj.getClass());
        ContentValues values = table.values(obj);
        if (obj.baseObjId > 0) {
            database.update(table.name, values, "id = ?", new String[]{String.valueOf(obj.baseObjId)});
            return;
        }
        obj.baseObjId = database.insertOrThrow(table.name, null, values);
    }

    /** Deletes the row of obj; it counts as not saved afterwards. */
    static int delete(LitePalSupport obj) {
        if (obj.baseObjId <= 0) return 0;
        Table table = table(obj.getClass());
        int rows = db(obj.getClass()).delete(table.name, "id = ?", new String[]{String.valueOf(obj.baseObjId)});
        obj.baseObjId = 0;
        return rows;
    }

    /** Saves all in one transaction; on failure none is saved and false comes back. */
    public static <T extends LitePalSupport> boolean saveAll(java.util.Collection<T> objects) {
        SQLiteDatabase database = db();
        List<LitePalSupport> inserted = new ArrayList<>();
        database.beginTransaction();
        try {
            for (T obj : objects) {
                boolean isNew = obj.baseObjId <= 0;
                save(obj);
                if (isNew) inserted.add(obj);
            }
            database.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "saveAll failed", e);
            for (LitePalSupport obj : inserted) obj.baseObjId = 0;
            return false;
        } finally {
            database.endTransaction();
        }
    }

    public static int deleteWhere(Class<?> cls, String where, String[] args) {
        Table table = table(cls);
        return db(cls).delete(table.name, where, args);
    }

    public static <T> List<T> query(Class<T> cls, String where, String[] args, String orderBy, String limit) {
        Table table = table(cls);
        ArrayList<T> result = new ArrayList<>();
        try (Cursor cursor = db(cls).query(table.name, null, where, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                result.add(table.read(cursor, cls));
            }
        }
        return result;
    }

    // ---- async ----

    /** Runs work on the background thread and hands its result to done on the main thread. */
    public static <R> void runAsync(Callable<R> work, Consumer<R> done) {
        worker.execute(() -> {
            final R result;
            try {
                result = work.call();
            } catch (Exception e) {
                Log.e(TAG, "async operation failed", e);
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> done.accept(result));
        });
    }

    /** A new instance of cls: through its no-arg constructor, or without one (the model classes take constructor arguments). */
    @SuppressWarnings("unchecked")
    static synchronized <T> T newInstance(Class<T> cls) throws Exception {
        try {
            Constructor<T> noArg = cls.getDeclaredConstructor();
            noArg.setAccessible(true);
            return noArg.newInstance();
        } catch (NoSuchMethodException ignored) {
            // no no-arg constructor: allocate without running one, then every column is set
        }
        if (allocateInstance == null) {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            unsafe = theUnsafe.get(null);
            allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
        }
        return (T) allocateInstance.invoke(unsafe, cls);
    }

    /** The table of one model class: its name (the simple class name) and its field columns. */
    static final class Table {
        final String name;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        final List<String> types = new ArrayList<>();
        final Set<String> indexed = new HashSet<>();

        Table(Class<?> cls) {
            name = cls.getSimpleName();
            for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                    String type = sqlType(f.getType());
                    String column = f.getName().toLowerCase(Locale.ROOT);
                    if (type == null || column.equals("id") || columns.contains(column)) continue;
                    f.setAccessible(true);
                    fields.add(f);
                    columns.add(column);
                    types.add(type);
                    Column annotation = f.getAnnotation(Column.class);
                    if (annotation != null && annotation.index()) indexed.add(column);
                }
            }
        }

        private static String sqlType(Class<?> t) {
            if (t == String.class) return "TEXT";
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
                return "INTEGER";
            }
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
            // A field of any other type gets no column here, so it is never saved or read back.
            // LitePal also maps java.util.Date and byte[] fields.
            return null;
        }

        void create(SQLiteDatabase database) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name)
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (int i = 0; i < columns.size(); i++) {
                sql.append(", \"").append(columns.get(i)).append("\" ").append(types.get(i));
            }
            database.execSQL(sql.append(')').toString());
            // a class that gained fields since the table was made gets the new columns
            Set<String> existing = new HashSet<>();
            try (Cursor info = database.rawQuery("PRAGMA table_info(\"" + name + "\")", null)) {
                int nameIndex = info.getColumnIndexOrThrow("name");
                while (info.moveToNext()) existing.add(info.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
            for (int i = 0; i < columns.size(); i++) {
                if (!existing.contains(columns.get(i))) {
                    database.execSQL("ALTER TABLE \"" + name + "\" ADD COLUMN \"" + columns.get(i) + "\" " + types.get(i));
                }
            }
            for (String column : indexed) {
                database.execSQL("CREATE INDEX IF NOT EXISTS \"" + name + "_" + column + "_index\" ON \""
                        + name + "\" (\"" + column + "\")");
            }
        }

        ContentValues values(Object obj) {
            ContentValues values = new ContentValues();
            try {
                for (int i = 0; i < fields.size(); i++) {
                    Object v = fields.get(i).get(obj);
                    String column = columns.get(i);
                    if (v == null) values.putNull(column);
                    else if (v instanceof String) values.put(column, (String) v);
                    else if (v instanceof Boolean) values.put(column, ((Boolean) v) ? 1 : 0);
                    else if (v instanceof Float || v instanceof Double) values.put(column, ((Number) v).doubleValue());
                    else values.put(column, ((Number) v).longValue());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }

        <T> T read(Cursor cursor, Class<T> cls) {
            try {
                T obj = newInstance(cls);
                for (int i = 0; i < fields.size(); i++) {
                    Field f = fields.get(i);
                    int index = cursor.getColumnIndex(columns.get(i));
                    if (index < 0) continue;
                    Class<?> t = f.getType();
                    if (cursor.isNull(index)) {
                        if (!t.isPrimitive()) f.set(obj, null);
                    } else if (t == String.class) f.set(obj, cursor.getString(index));
                    else if (t == int.class || t == Integer.class) f.set(obj, cursor.getInt(index));
                    else if (t == long.class || t == Long.class) f.set(obj, cursor.getLong(index));
                    else if (t == short.class || t == Short.class) f.set(obj, cursor.getShort(index));
                    else if (t == boolean.class || t == Boolean.class) f.set(obj, cursor.getInt(index) != 0);
                    else if (t == float.class || t == Float.class) f.set(obj, cursor.getFloat(index));
                    else if (t == double.class || t == Double.class) f.set(obj, cursor.getDouble(index));
                }
                if (obj instanceof LitePalSupport) {
                    ((LitePalSupport) obj).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                }
                return obj;
            } catch (Exception e) {
                throw new IllegalStateException("LitePal: cannot read a row of " + cls.getName(), e);
            }
        }
    }
}
