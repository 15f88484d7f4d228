/*
 * Eleven event classes with no fields, nested in an empty holder; receivers tell them apart by
 * type alone, since none carries any data.
 */
package events

/** Bus events that switch the section shown in the container, and keep the drawer in step. */
class NavigationEvents {
    class GoBookshelfEvent

    class ViewBookshelfEvent

    class ViewBookshopEvent

    class ViewAlbeVioEvent

    class ViewCertificateEvent

    class ShowBookshelfEvent

    class ShowBookshopEvent

    class ShowAlbeVioEvent

    class ShowCertificateEvent

    class SelectRedeemEvent

    class SwapBookshopEvent
}
