package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type or method as usable with the <i>Google Web Toolkit</i> (GWT).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@GwtCompatible
public @interface GwtCompatible {
  // Both default to false, so a bare @GwtCompatible claims neither emulation nor serializability.
  boolean emulated() default false;

  boolean serializable() default false;
}
