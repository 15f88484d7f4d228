/*
 * Meta-annotation that applies only to annotation types and is kept at run time; allowedTypes
 * defaults to an empty array.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface Scoped {
  /** Allowed types. */
  Class<?>[] allowedTypes() default {};
}
