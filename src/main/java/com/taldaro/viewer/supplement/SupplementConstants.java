/*
 * Declares a final class whose only member is an empty public constructor.
 */
package com.taldaro.viewer.supplement;

public final class SupplementConstants {
    public SupplementConstants() {
    }
}
