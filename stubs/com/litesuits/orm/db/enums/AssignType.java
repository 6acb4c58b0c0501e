// Stand-in for LiteOrm's AssignType (not served): AUTO_INCREMENT lets SQLite number the key.
package com.litesuits.orm.db.enums;

public enum AssignType {
    AUTO_INCREMENT
}
