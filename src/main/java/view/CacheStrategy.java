/*
 * Runtime-retained annotation with no @Target, so it can mark most declarations. Its cache value
 * defaults to HASH_MAP.
 */
package view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CacheStrategy {
    CacheType cache() default CacheType.HASH_MAP;
}
