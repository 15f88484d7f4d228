package app.util3;

/**
 * Holds functions that only throw, as they can only be used privately.
 */
public final class PrivateAccessKt {

  /**
   * Always throws; this function can only be used privately.
   */
  private static final void rejectInvocation(Object obj) {
    // The argument is ignored; any call ends in this exception.
    throw new UnsupportedOperationException("This function can only be used privately");
  }

  /**
   * Always throws; this function can only be used privately.
   */
  private static final void rejectCall(Object obj) {
    // Same as rejectInvocation: the argument is never read and the call cannot return normally.
    throw new UnsupportedOperationException("This function can only be used privately");
  }
}
