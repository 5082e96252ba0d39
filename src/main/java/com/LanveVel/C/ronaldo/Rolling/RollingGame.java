/*
 * Starts the game on the main menu. It loads the saved scores when the activity is created and
 * saves them when it pauses. It loads the assets on the first GL surface and calls Assets.reload
 * on every later one.
 */
package com.LanveVel.C.ronaldo.Rolling;

import android.os.Bundle;

import com.LanveVel.C.ronaldo.Rolling.framework.Screen;
import com.LanveVel.C.ronaldo.Rolling.framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The launcher activity; it opens on the main menu.
 */
public class RollingGame extends GLGame {
    boolean firstTimeCreate = true;

    @Override
    public Screen getStartScreen() {
        return new MainMenuScreen(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Settings.load(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // super runs first so that glGraphics holds this surface's GL before any asset code runs.
        super.onSurfaceCreated(gl, config);
        // firstTimeCreate is still true only on the first surface of this activity instance. Later
        // surfaces follow a lost context.
        if(firstTimeCreate) {
            Assets.load(this);
            firstTimeCreate = false;
        } else {
            Assets.reload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Settings.save(this);
    }
}
