/*
 * A single field-less class whose distinct type is its only content.
 */
package app.viewer.state;

public class ViewerPlaceholders {
    public static class SingleTap {
    }
}
