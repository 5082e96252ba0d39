/*
 * Hosts the game in a full-screen GLSurfaceView and is its renderer. onCreate builds the graphics,
 * audio, input and ad objects. On the GL thread, onSurfaceCreated gives glGraphics its GL and
 * resumes the current screen, and each onDrawFrame measures the time since the last frame and runs
 * update, then present. Ad calls come from the GL thread and are posted to the UI thread.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.LanveVel.C.ronaldo.Rolling.framework.Game;
import com.LanveVel.C.ronaldo.Rolling.framework.Input;
import com.LanveVel.C.ronaldo.Rolling.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import ads.AdStandIn;

/**
 * The Activity that every screen runs in; the GL thread of its view calls the Renderer methods.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
    GLSurfaceView glView;
    GLGraphics glGraphics;
    AndroidAudio audio;
    Input input;
    AdStandIn ads;
    Screen screen;
    long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the window features to be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        glView = new GLSurfaceView(this);
        // setRenderer starts the GL thread, which later calls onSurfaceCreated and onDrawFrame.
        glView.setRenderer(this);
        setContentView(glView);
        // glGraphics has no GL until onSurfaceCreated runs.
        glGraphics = new GLGraphics(glView);
        audio = new AndroidAudio(this);
        input = new AndroidInput(this, glView);
        ads = new AdStandIn();
    }

    //The first surface makes the start screen; each one resumes the current screen
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // GL is stored before the screen is made or resumed, so both use this surface's context.
        glGraphics.gl = gl;
        if (screen == null) {
            screen = getStartScreen();
        }
        screen.resume();
        // The clock is reset here so the first frame's delta does not include time spent paused.
        startTime = SystemClock.elapsedRealtimeNanos();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long now = SystemClock.elapsedRealtimeNanos();
        // Nanoseconds become seconds: 16,666,667 ns gives about 0.0167.
        float deltaTime = (now - startTime) / 1000000000.0f;
        startTime = now;
        // update runs before present so each drawing shows this frame's state. The screen field is
        // read again, so a screen set during update is presented in the same frame without an
        // update of its own.
        screen.update(deltaTime);
        screen.present(deltaTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        glView.onResume();
    }

    @Override
    public void onPause() {
        // Pausing the view stops the GL thread, and its context may be lost; a later surface then
        // goes through onSurfaceCreated again.
        glView.onPause();
        if (screen != null) {
            // screen is still null if the activity pauses before the first surface.
            screen.pause();
        }
        super.onPause();
    }

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    public AndroidAudio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // A current screen is required. The old one is paused and disposed before the new one,
        // already constructed, is resumed and made current.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public abstract Screen getStartScreen();

    @Override
    public void setBannerVisible(final boolean visible) {
        // Ad views belong to the UI thread, while screens call this from the GL thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ads.setBannerVisible(visible);
            }
        });
    }

    //Called every running frame: a load is asked for only while none is loaded
    @Override
    public void loadInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check runs later on the UI thread, so it sees the ad state at that time.
                if (!ads.isInterstitialLoaded()) {
                    ads.loadInterstitial();
                }
            }
        });
    }

    //A shown interstitial needs a new load, so it shows once per game
    @Override
    public void displayInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ads.isInterstitialLoaded()) {
                    ads.showInterstitial();
                }
            }
        });
    }
}
