/*
 * Base class with a single enabled flag, false until setEnabled sets it.
 */
package app.quiz.behaviour;

public abstract class Toggleable {
    private boolean enabled;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }
}
