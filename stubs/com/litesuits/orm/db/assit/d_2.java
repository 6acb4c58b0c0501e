// Stand-in for LiteOrm's obfuscated QueryBuilder (not served): an entity class with i(where, args), a WHERE clause
// and its parameters.
package com.litesuits.orm.db.assit;

public class d_2<T> {
    private final Class<T> queryClass;
    private String where;
    private Object[] whereArgs;

    public d_2(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    public d_2<T> i(String where, Object[] whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs;
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public String getWhere() {
        return where;
    }

    public Object[] getWhereArgs() {
        return whereArgs;
    }
}
