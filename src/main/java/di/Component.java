/*
 * Runtime-retained annotation for types that lists module classes and dependency classes, each
 * defaulting to an empty array. It nests two marker annotations, also for types and kept at run
 * time, which carry no values.
 */
package di;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Component {
    Class<?>[] modules() default {};
    
    Class<?>[] dependencies() default {};
    
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface QualifierMarker {
    }
    
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ScopeMarker {
    }
}
