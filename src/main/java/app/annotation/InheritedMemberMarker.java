/*
 * Marker annotation with no elements, limited to methods and constructors.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Target;

@Inherited
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface InheritedMemberMarker {
}
