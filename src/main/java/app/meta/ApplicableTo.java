package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that another annotation type is only applicable to the class specified by
 * {@link #applicableTo()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@Documented
public @interface ApplicableTo {

    /** Specifies the class on which the required annotation can be used. */
    Class<?> applicableTo() default Object.class;
}
