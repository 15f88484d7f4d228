package parcel.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An empty target list means the annotation cannot be placed on any Java element.
 */
@Target({})
@Retention(RetentionPolicy.SOURCE)
@l4.e_2(l4.a_2.SOURCE)
@l4.f_2(allowedTargets = l4.b_2.PROPERTY)
public @interface SourceMarker {
}
