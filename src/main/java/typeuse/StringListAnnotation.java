/*
 * Runtime-retained annotation carrying an array of strings, placed on type uses and type
 * parameters, and readable by reflection.
 */
package typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented // Add into javadocs
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
 public @interface StringListAnnotation {
    String[] value();
}
