package app.trace;

/**
 * Tries a series of {@link StackTraceFilter} in turn, each on the original stack trace.
 *
 * <p>Stops as soon as the number of frames is at or below the maximum depth.  Trims the stack when the end result is above
 * the maximum depth.
 */
public class ChainedStackTraceFilter implements StackTraceFilter {
  @Override
  public StackTraceElement[] filter(StackTraceElement[] stack) {
    // A stack already within the limit is returned as the same array without running any filter.
    if (stack.length <= maxDepth) {
      return stack;
    }
    StackTraceElement[] filtered = stack;
    for (StackTraceFilter filter : filters) {
      if (filtered.length <= maxDepth) {
        break;
      }
      // Every filter gets the original stack, not the previous filter's output, so results never
      // combine; only the last filter run is kept.
      filtered = filter.filter(stack);
    }

    // Trimming runs only when no filter got the stack down to maxDepth, so the result never
    // exceeds the limit.
    return filtered.length > maxDepth ? trimmer.trim(filtered) : filtered;
  }

  /**
   * Constructs a filter with a set depth.
   *
   * @param depth the maximum depth to filter
   * @param filters {@link StackTraceFilter}(s) to try in turn
   */
  public ChainedStackTraceFilter(int depth, StackTraceFilter... filters) {
    maxDepth = depth;
    this.filters = filters;
    // The trimmer shares the same depth, so the final cap matches the check done before each
    // filter.
    trimmer = new StackTraceTrimmer(depth);
  }

  private final int maxDepth;
  private final StackTraceFilter[] filters;
  private final StackTraceTrimmer trimmer;
}
