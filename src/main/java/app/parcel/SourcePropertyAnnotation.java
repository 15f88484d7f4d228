/*
 * Declares a marker annotation that Java code can place on no element, since its target list is
 * empty, while Kotlin may put it on properties. It is discarded after compilation.
 */
package app.parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.PROPERTY)
@Retention(RetentionPolicy.SOURCE)
public @interface SourcePropertyAnnotation {
}
