package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Indicates that the annotation type is only applicable to annotation type declarations.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Documented
public @interface AnnotationTarget {
}
