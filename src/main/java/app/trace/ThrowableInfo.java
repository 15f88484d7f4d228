/*
 * Turns a throwable and its cause chain into a linked list of ThrowableInfo, each with message,
 * class name and a stack trace run through the given filter.
 */
package app.trace;

import androidx.annotation.Nullable;

import java.util.Stack;

/**
 * The message, class name and filtered stack trace of a throwable, linked to the same data for its cause.
 */
public class ThrowableInfo {
  public final String message;
  public final String className;
  public final StackTraceElement[] stackTrace;
  @Nullable
  public final ThrowableInfo cause;

  public static ThrowableInfo wrap(Throwable throwable, StackTraceFilter stackTraceFilter) {
    Stack<Throwable> throwStack = new Stack<>();
    // Pushes the outermost throwable first, so the deepest cause ends on top; a null throwable
    // leaves the stack empty and wrap returns null.
    for (; throwable != null; throwable = throwable.getCause()) {
      throwStack.push(throwable);
    }
    ThrowableInfo result = null;
    while (!throwStack.isEmpty()) {
      Throwable t = throwStack.pop();
      // For A caused by B, B is built first with no cause, then A wrapping it, and A is returned.
      result = new ThrowableInfo(t.getLocalizedMessage(), t.getClass().getName(), stackTraceFilter.filter(t.getStackTrace()), result);
    }
    return result;
  }

  private ThrowableInfo(String message, String className, StackTraceElement[] stackTrace, @Nullable ThrowableInfo cause) {
    this.message = message;
    this.className = className;
    this.stackTrace = stackTrace;
    this.cause = cause;
  }
}
