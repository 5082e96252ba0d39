/*
 * Projects a fixed frustumWidth by frustumHeight area, with its origin at the bottom left, over
 * the whole view, and converts touch pixels into that same area.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.gl;

import com.LanveVel.C.ronaldo.Rolling.framework.impl.GLGraphics;
import com.LanveVel.C.ronaldo.Rolling.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

public class Camera2D {
    final GLGraphics glGraphics;
    final float frustumWidth;
    final float frustumHeight;

    public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
        this.glGraphics = glGraphics;
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
    }

    public void setViewportAndMatrices() {
        GL10 gl = glGraphics.getGL();
        // The viewport is the view's full pixel size, so the frustum is stretched to fit whatever
        // the aspect ratio.
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    //View pixels have their origin at the top left, the frustum at the bottom left
    public void touchToWorld(Vector2 touch) {
        // For example, with a 1920 by 1200 view and a 1280 by 800 frustum, a touch at (960, 300)
        // becomes (640, 600).
        touch.x = touch.x / glGraphics.getWidth() * frustumWidth;
        touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight;
    }
}
