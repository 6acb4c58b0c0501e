// Stand-in for LiteOrm's obfuscated @Table (not served): the table name of an entity class.
package e.h.a.b.d;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface k {
    String value();
}
