/*
 * An unchanged stack comes back as the same array, so an identity comparison shows whether
 * anything was removed.
 */
package app.trace;

/**
 * Shortens a stack trace; returns the given array when it has nothing to remove.
 */
public interface StackTraceFilter {
  StackTraceElement[] filter(StackTraceElement[] stack);
}
