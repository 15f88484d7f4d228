/*
 * Empty final class; it declares no members and holds no state.
 */
package com.fenvezo.util.capture;

public final class CaptureFlags {
}
