/*
 * Final class in the curl package that declares no members.
 */
package com.taldaro.viewer.main.curl;

public final class CurlUtil {
}
