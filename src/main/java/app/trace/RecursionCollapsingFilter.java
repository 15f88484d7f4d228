package app.trace;

import java.util.HashMap;
import java.util.Map;

/**
 * Collapses repeated runs of the same sequence of stack frames, as left by recursion, keeping at most a set number of
 * repetitions.
 */
public class RecursionCollapsingFilter implements StackTraceFilter {

  @Override
  public StackTraceElement[] filter(StackTraceElement[] stack) {
    StackTraceElement[] collapsed = collapse(stack, maxRepeat);
    // The original array is returned unless collapsing removed at least one frame.
    return collapsed.length < stack.length ? collapsed : stack;
  }

  /**
   * Constructs a filter with the maximum number of repeated series of same methods in the stack set to 1.
   */
  public RecursionCollapsingFilter() {
    // With a count of 1, only the first copy of each repeated run is kept.
    this(1);
  }

  /**
   * Constructs a filter with a set maximum number of repeated series of same methods in the stack.
   *
   * @param count the maximum count of allowed occurrences of repeated series of same methods in the stack.
   */
  public RecursionCollapsingFilter(int count) {
    maxRepeat = count;
  }

  private static boolean isRepeatedSequence(StackTraceElement[] source, int start, int end) {
    int len = end - start;
    // Run [start,end) can only repeat if a copy of the same length fits from end onward.
    if (end + len > source.length) {
      return false;
    }
    for (int i = 0 ; i < len; i++) {
      if (!source[start + i].equals(source[end + i])) {
        return false;
      }
    }
    return true;
  }

  private static StackTraceElement[] collapse(StackTraceElement[] source, int maxRepeat) {
    Map<StackTraceElement, Integer> lastSeen = new HashMap<>();
    int outputIndex = 0;
    // Counts copies of the current run already written; it resets to 1 on any frame that does not
    // start a repeat.
    int repetitions = 1;
    StackTraceElement[] resultBuffer = new StackTraceElement[source.length];
    for (int i = 0; i < source.length; i++) {
      StackTraceElement elem = source[i];
      Integer previousIndex = lastSeen.get(elem);
      // Remember where this frame was seen, before a repeated run is skipped
      lastSeen.put(elem, i);
      // A repeat is found when this frame was seen before and the frames from there up to i recur
      // right after. For example A B A B A B with maxRepeat 1 gives A B.
      if (previousIndex != null && isRepeatedSequence(source, previousIndex, i)) {
        int len = i - previousIndex;
        // Extra copies are written only while under maxRepeat; above that the run is skipped but
        // still advanced past.
        if (repetitions < maxRepeat) {
          System.arraycopy(source, i, resultBuffer, outputIndex, len);
          outputIndex += len;
          repetitions++;
        }
        // Skips the rest of the matched run; the loop's i++ adds the last step.
        i += len - 1;
      } else {
        resultBuffer[outputIndex++] = source[i];
        repetitions = 1;
      }
    }
    StackTraceElement[] result = new StackTraceElement[outputIndex];
    System.arraycopy(resultBuffer, 0, result, 0, outputIndex);
    return result;
  }

  private final int maxRepeat;
}
