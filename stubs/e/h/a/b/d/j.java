// Stand-in for LiteOrm's obfuscated @PrimaryKey (not served): marks the key field and how its value is assigned.
package e.h.a.b.d;

import com.litesuits.orm.db.enums.AssignType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface j {
    AssignType value();
}
