/*
 * Declares an empty final class with no fields or methods.
 */
package com.taldaro.viewer.util;

public final class EmptyHolder
{
}
