/*
 * Declares a marker annotation for classes, usable from Java and Kotlin, that is kept in class
 * files but not readable through reflection at run time.
 */
package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.CLASS)
@Retention(RetentionPolicy.CLASS)
public @interface ClassAnnotation {
}
