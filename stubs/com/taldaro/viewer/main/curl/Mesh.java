// Stand-in for the outside open-source OpenGL page-curl view (not served by any registry), written
// from its callers: a mesh that CurlRenderer draws. The stand-in has no geometry, so drawing it
// leaves the frame as it is; it keeps the last GL it was drawn with.
package com.taldaro.viewer.main.curl;

import javax.microedition.khronos.opengles.GL10;

/** One drawable mesh of the page-curl renderer. */
public class Mesh {

    private GL10 lastGl;

    /** Draws the mesh with the given GL; the stand-in only keeps it. */
    public void draw(GL10 gl) {
        lastGl = gl;
    }
}
