package app.parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An empty Java target, so Java code cannot apply it; only Kotlin properties can, and it never
 * reaches bytecode.
 */
@Target({})
@meta.KotlinRetention(meta.AnnotationRetention.SOURCE)
@meta.KotlinTarget(allowedTargets = meta.AnnotationTarget.PROPERTY)
@Retention(RetentionPolicy.SOURCE)
public @interface SourcePropertyAnnotation {
}
