/*
 * Empty final class with no declared fields, constructors or methods.
 */
package com.fenvezo.util.capture;

public final class CaptureConfig {
}
