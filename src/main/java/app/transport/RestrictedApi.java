package app.transport;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Annotation for parameters, methods and fields.
 */
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
@k4.d_2
public @interface RestrictedApi {
}
