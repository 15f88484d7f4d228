/*
 * Four field-less classes whose only meaning is their distinct type.
 */
package app.viewer.state;

public class PlaceholderEvents {
    public static class PlaceholderA {
    }

    public static class PlaceholderB {
    }

    public static class PlaceholderC {
    }

    public static class PlaceholderD {
    }
}
