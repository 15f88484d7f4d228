/*
 * Declares a marker annotation with no members, itself marked GWT-compatible.
 */
package app.annotations2;

@GwtCompatible
public @interface GwtIncompatible {
}
