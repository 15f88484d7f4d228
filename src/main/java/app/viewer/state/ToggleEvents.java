/*
 * Two field-less on and off markers, told apart only by type.
 */
package app.viewer.state;

public class ToggleEvents {

    public static class ToggleOn {

    }

    public static class ToggleOff {

    }

}
