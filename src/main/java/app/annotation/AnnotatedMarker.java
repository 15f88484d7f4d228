/*
 * Marker annotation with no elements, for types, fields, methods and constructors.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@app.meta.AnnotationTarget
public @interface AnnotatedMarker {
}
