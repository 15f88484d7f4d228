package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that another annotation type is only applicable to particular elements, as
 * specified in {@link #value()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@Documented
public @interface ElementTypes {

    /** Specifies the elements on which the required annotation can be used. */
    ElementType[] value() default {};
}
