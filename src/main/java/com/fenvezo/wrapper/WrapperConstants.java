/*
 * Empty final class with no fields or methods declared in it.
 */
package com.fenvezo.wrapper;

public final class WrapperConstants {
}
