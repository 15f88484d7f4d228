package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept in class files but not at runtime, so reflection cannot see it.
 */
@Target(ElementType.TYPE)
@meta.KotlinRetention(meta.AnnotationRetention.BINARY)
@meta.KotlinTarget(allowedTargets = meta.AnnotationTarget.CLASS)
@Retention(RetentionPolicy.CLASS)
public @interface ClassAnnotation {
}
