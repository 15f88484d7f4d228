package parcel.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept in class files but not visible through reflection at runtime.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@l4.e_2(l4.a_2.BINARY)
@l4.f_2(allowedTargets = l4.b_2.CLASS)
public @interface ClassMarker {
}
