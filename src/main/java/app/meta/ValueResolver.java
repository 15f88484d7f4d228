package app.meta;

import java.lang.annotation.Annotation;

import androidx.annotation.NonNull;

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
    @NonNull Nullability resolve(@NonNull A nullability, Object value);
}
