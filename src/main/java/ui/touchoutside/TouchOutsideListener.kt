/*
 * Being a fun interface, it can be supplied as a Kotlin lambda.
 */
package ui.touchoutside

/** Called when a touch lands outside the target's views. */
fun interface TouchOutsideListener {
    fun onTouchOutside()
}
