// Stand-in for androidbrowserhelper's splash-screen type, which TwaLauncher.launch names (see TwaLauncher).
package com.google.androidbrowserhelper.trusted.splashscreens;

/**
 * No methods here, unlike the library's interface.
 */
public interface SplashScreenStrategy {}
