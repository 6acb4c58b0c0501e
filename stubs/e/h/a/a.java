// Stand-in for LiteOrm (not served; e.h.a.a is its obfuscated facade): a small object store on Android SQLite.
// h(context, name) opens the database (an empty name gives an in-memory one); each entity class gets its table from
// @k (table), @j (key, AUTO_INCREMENT) and @c (column), made on first use. c(entity, conflict) inserts, d(entity)
// deletes by key, a(class) and b(query) read, e(class, where) counts. Values always go in as SQL parameters.
package e.h.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.litesuits.orm.db.assit.d_2;
import com.litesuits.orm.db.assit.h;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import e.h.a.b.d.c;
import e.h.a.b.d.j;
import e.h.a.b.d.k;

/**
 * Each entity class is mapped once to a Table, whose fields and columns lists run in the same
 * order and include inherited fields. The Table is cached in a map under a lock, so CREATE TABLE
 * runs at most once per class for each instance. Insert walks those lists to fill ContentValues,
 * storing booleans as 1 or 0 and whole numbers as long. Reads build each entity through its
 * no-argument constructor and narrow stored longs back to int, short or byte, and a null column
 * leaves the field as the constructor set it. A query's where string is appended as given, and
 * only its arguments are bound.
 */
public class a {
    private static final String TAG = "LiteOrm";

    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private boolean debugged;

    private a(Context context, String name) {
        helper = new SQLiteOpenHelper(context, TextUtils.isEmpty(name) ? null : name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Opens (or creates) the database of this name. */
    public static a h(Context context, String name) {
        Context appContext = context.getApplicationContext();
        return new a(appContext != null ? appContext : context, name);
    }

    /** Logs each SQL statement when on. */
    public void k(boolean debugged) {
        this.debugged = debugged;
    }

    /** Inserts the entity; an AUTO_INCREMENT key left at 0 is numbered by SQLite and written back. */
    public long c(Object entity, ConflictAlgorithm conflictAlgorithm) {
        Table table = table(entity.getClass());
        ContentValues values = new ContentValues();
        boolean assignKey = false;
        for (int i = 0; i < table.fields.size(); i++) {
            Field field = table.fields.get(i);
            Object value = get(field, entity);
            if (field == table.key && table.autoIncrement && value instanceof Number
                    && ((Number) value).longValue() == 0) {
                assignKey = true;
                continue;
            }
            put(values, table.columns.get(i), value);
        }
        log("INSERT INTO " + table.name + " " + values);
        long rowId = helper.getWritableDatabase()
                .insertWithOnConflict(table.name, null, values, conflictAlgorithm.getAlgorithm());
        if (assignKey && rowId != -1) {
            set(table.key, entity, rowId);
        }
        return rowId;
    }

    /** Deletes the entity's row, found by its key. */
    public int d(Object entity) {
        Table table = table(entity.getClass());
        if (table.key == null) {
            return 0;
        }
        String where = quote(table.keyColumn) + "=?";
        log("DELETE FROM " + table.name + " WHERE " + where);
        return helper.getWritableDatabase()
                .delete(table.name, where, new String[] {String.valueOf(get(table.key, entity))});
    }

    /** Counts the rows of the class's table that the where clause selects. */
    public int e(Class<?> type, h where) {
        Table table = table(type);
        String sql = "SELECT COUNT(*) FROM " + quote(table.name) + clause(where.getWhere());
        log(sql);
        return (int) DatabaseUtils.longForQuery(helper.getReadableDatabase(), sql, args(where.getWhereArgs()));
    }

    /** The entities the query selects. */
    public <T> ArrayList<T> b(d_2<T> query) {
        return read(query.getQueryClass(), query.getWhere(), query.getWhereArgs());
    }

    /** All entities of the class. */
    public <T> ArrayList<T> a(Class<T> type) {
        return read(type, null, null);
    }

    private <T> ArrayList<T> read(Class<T> type, String where, Object[] whereArgs) {
        Table table = table(type);
        String sql = "SELECT * FROM " + quote(table.name) + clause(where);
        log(sql);
        ArrayList<T> result = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args(whereArgs))) {
            while (cursor.moveToNext()) {
                T entity = newInstance(type);
                for (int i = 0; i < table.fields.size(); i++) {
                    int index = cursor.getColumnIndex(table.columns.get(i));
                    if (index >= 0 && !cursor.isNull(index)) {
                        Field field = table.fields.get(i);
                        set(field, entity, value(cursor, index, field.getType()));
                    }
                }
                result.add(entity);
            }
        }
        return result;
    }

    private synchronized Table table(Class<?> type) {
        Table table = tables.get(type);
        if (table == null) {
            table = new Table(type);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (");
            for (int i = 0; i < table.fields.size(); i++) {
                Field field = table.fields.get(i);
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(quote(table.columns.get(i))).append(' ').append(sqlType(field.getType()));
                if (field == table.key) {
                    sql.append(" PRIMARY KEY");
                    if (table.autoIncrement) {
                        sql.append(" AUTOINCREMENT");
                    }
                }
            }
            sql.append(')');
            log(sql.toString());
            helper.getWritableDatabase().execSQL(sql.toString());
            tables.put(type, table);
        }
        return table;
    }

    private void log(String sql) {
        if (debugged) {
            Log.d(TAG, sql);
        }
    }

    private static String clause(String where) {
        return TextUtils.isEmpty(where) ? "" : " WHERE " + where;
    }

    private static String[] args(Object[] whereArgs) {
        if (whereArgs == null) {
            return null;
        }
        String[] args = new String[whereArgs.length];
        for (int i = 0; i < whereArgs.length; i++) {
            args[i] = String.valueOf(whereArgs[i]);
        }
        return args;
    }

    private static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    private static boolean isInteger(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class;
    }

    private static boolean isReal(Class<?> type) {
        return type == float.class || type == Float.class || type == double.class || type == Double.class;
    }

    private static boolean isStored(Class<?> type) {
        return isInteger(type) || isReal(type) || type == String.class || type == char.class
                || type == Character.class;
    }

    private static String sqlType(Class<?> type) {
        return isInteger(type) ? "INTEGER" : isReal(type) ? "REAL" : "TEXT";
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short
                || value instanceof Byte) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, String.valueOf(value));
        }
    }

    private static Object value(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.isEmpty() ? null : text.charAt(0);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getLong(index) != 0;
        } else if (isReal(type)) {
            double number = cursor.getDouble(index);
            return type == float.class || type == Float.class ? (Object) (float) number : (Object) number;
        }
        return cursor.getLong(index);
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object entity, Object value) {
        Class<?> type = field.getType();
        if (value instanceof Long) {
            long number = (Long) value;
            if (type == int.class || type == Integer.class) {
                value = (int) number;
            } else if (type == short.class || type == Short.class) {
                value = (short) number;
            } else if (type == byte.class || type == Byte.class) {
                value = (byte) number;
            }
        }
        if (value == null && type.isPrimitive()) {
            return;
        }
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An entity class's table: its name, the stored fields with their columns, and the key. */
    private static final class Table {
        final String name;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        Field key;
        String keyColumn;
        boolean autoIncrement;

        Table(Class<?> type) {
            k table = type.getAnnotation(k.class);
            name = table != null ? table.value() : type.getName().replace('.', '_');
            for (Class<?> current = type; current != null && current != Object.class;
                    current = current.getSuperclass()) {
                for (Field field : current.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || !isStored(field.getType())) {
                        continue;
                    }
                    field.setAccessible(true);
                    c column = field.getAnnotation(c.class);
                    String columnName = column != null ? column.value() : field.getName();
                    j primaryKey = field.getAnnotation(j.class);
                    if (primaryKey != null && key == null) {
                        key = field;
                        keyColumn = columnName;
                        autoIncrement = primaryKey.value() == AssignType.AUTO_INCREMENT
                                && isInteger(field.getType());
                    }
                    fields.add(field);
                    columns.add(columnName);
                }
            }
        }
    }
}
