// Stand-in for LiteOrm's obfuscated WhereBuilder (not served): a table class with f(where, args), a WHERE clause
// and its parameters.
package com.litesuits.orm.db.assit;

public class h {
    private final Class<?> tableClass;
    private String where;
    private Object[] whereArgs;

    public h(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public h f(String where, Object[] whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs;
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    public Object[] getWhereArgs() {
        return whereArgs;
    }
}
