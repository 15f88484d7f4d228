/*
 * Repeatable marker for classes or properties, kept only in source.
 */
package app.parcel

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
internal annotation class Tag
