package app.meta;

import java.lang.annotation.Annotation;

import nullness.NeverNull;

/**
 * Resolves the {@link Nullability} for an annotation and a value.
 */
public interface ValueResolver<A extends Annotation> {
    /**
     * Returns the {@link Nullability} for the specified annotation.
     *
     * @param nullability annotation
     * @param value attribute value
     */
    @NeverNull Nullability resolve(@NeverNull A nullability, Object value);
}
