/*
 * Base class holding one enabled flag, false until setEnabled changes it.
 */
package app.quiz.behaviour;

public abstract class Selectable {
    private boolean enabled;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }
}
