package parcel.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Applies to type uses and is kept in class files, not at runtime.
 */
@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.CLASS)
@l4.e_2(l4.a_2.BINARY)
@l4.f_2(allowedTargets = l4.b_2.TYPE)
public @interface TypeMarker {
}
