/*
 * Declares a runtime-retained annotation for methods and constructors. It has no members of its
 * own and nests an enum naming two purity kinds.
 */
package app.purity;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Purity {
    /** The kinds of purity. */
    enum PurityKind { SIDE_EFFECT_FREE, DETERMINISTIC }
}
