/*
 * Runtime-retained type annotation that lists included classes and child subcomponent classes, and
 * both lists default to empty arrays.
 */
package di;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Subcomponent {
    Class<?>[] includes() default {};
    Class<?>[] subcomponents() default {};
}
