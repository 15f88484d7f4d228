/*
 * Final field-less start, stop and reset signal classes, told apart only by type.
 */
package app.viewer.state;

public final class ViewerSignals {

    public static final class SignalStart {

    }

    public static final class SignalStop {

    }

    public static final class SignalReset {

    }

}
