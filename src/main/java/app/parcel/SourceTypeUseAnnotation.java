/*
 * Declares a type-use marker annotation for Java and Kotlin types. Its source retention means it
 * is dropped after compilation.
 */
package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE_USE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface SourceTypeUseAnnotation {
}
