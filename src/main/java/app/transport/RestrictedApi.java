/*
 * A javax.inject qualifier for parameters, methods and fields, separating bindings that share a
 * type.
 */
package app.transport;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
@javax.inject.Qualifier
public @interface RestrictedApi {
}
