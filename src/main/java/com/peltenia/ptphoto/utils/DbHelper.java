/*
 * Keeps one process-wide database handle, opened on the first initDatabase call, and offers static
 * save, delete, count and query helpers that all go through it. Every helper except getDatabase
 * dereferences the handle, so initDatabase must run first or those calls throw
 * NullPointerException.
 */
package com.peltenia.ptphoto.utils;

import android.content.Context;

import com.litesuits.orm.db.assit.d_2;
import com.litesuits.orm.db.assit.h;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import com.peltenia.ptphoto.StringDecoder;

import e.h.a.a;

import java.util.List;

public class DbHelper {


    /**
     * The field is public and mutable, so code elsewhere can read or replace the handle without
     * going through initDatabase.
     */
    public static a database;


    public static void initDatabase(Context context, String userId) {

        // The user id becomes part of the database name, so each user id gives a different name.
        String name = userId + StringDecoder.decode("", "");

        // Once the handle is set, later calls do nothing even with a different userId, so the
        // first user's database stays in use.
        if (database == null) {
            database = a.h(context, name);
            database.k(true);
        }
    }

    public static <T> void deleteEntity(T data) {
        database.d(data);
    }

    public static <T> int countWhere(Class<T> type, String whereClause, String[] whereArgs) {
        h where = new h(type);
        where.f(whereClause + StringDecoder.decode("", ""), whereArgs);
        return database.e(type, where);

    }

    public static a getDatabase() {
        return database;
    }

    public static <T> List<T> queryWhere(Class<T> type, String whereClause, String[] whereArgs) {
        d_2<T> query = new d_2<>(type);
        query.i(whereClause + StringDecoder.decode("", ""), whereArgs);
        return database.b(query);
    }

    public static <T> List<T> queryAll(Class<T> type) {
        return database.a(type);
    }

    public static <T> void saveOrReplace(T entity) {
        database.c(entity, ConflictAlgorithm.Replace);
    }
}
