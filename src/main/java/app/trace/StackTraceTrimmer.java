/*
 * Holds only the fixed depth, so one instance can trim any number of stacks.
 */
package app.trace;

/**
 * Cuts a stack to a set depth by keeping its top and bottom frames and dropping the middle.
 */
public class StackTraceTrimmer {
  private final int maxDepth;

  public StackTraceTrimmer(int depth) {
    maxDepth = depth;
  }

  public StackTraceElement[] trim(StackTraceElement[] stack) {
    if (stack.length <= maxDepth) {
      return stack;
    }
    // Odd depths favour the top: a depth of 5 keeps the first 3 and the last 2 frames.
    int bottom = maxDepth / 2;
    int top = maxDepth - bottom;
    StackTraceElement[] trimmed = new StackTraceElement[maxDepth];
    System.arraycopy(stack, 0, trimmed, 0, top);
    System.arraycopy(stack, stack.length - bottom, trimmed, top, bottom);
    return trimmed;
  }
}
