// Stand-in for the device and its GL thread: starts the real RollingGame under Robolectric and calls
// its Renderer with a GL10 that draws nothing and answers default values.
package com.LanveVel.C.ronaldo.Rolling;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.LanveVel.C.ronaldo.Rolling.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

public class GLHost {
    final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    Class<?> type = method.getReturnType();
                    // Primitive results get their zero value from a fresh one-element array, and
                    // object results get null. Unlike a real GL10, nothing is drawn, glGetString
                    // gives null and arrays passed in stay untouched.
                    return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
                }
            });
    final SensorManager sensors;
    final ActivityController<RollingGame> controller;
    final RollingGame game;
    final View view;

    public GLHost() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(600000, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            }
        });
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        controller = Robolectric.buildActivity(RollingGame.class).setup();
        game = controller.get();
        view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        createSurface();
    }

    void createSurface() {
        game.onSurfaceCreated(gl, null);
        game.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
    }

    public Screen screen() {
        return game.getCurrentScreen();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Unlike GLSurfaceView, which draws on its own GL thread, frames are drawn here on the
            // test thread only when asked.
            game.onDrawFrame(gl);
        }
    }

    //(x, y) in the 1280 by 800 GUI space, y up
    public void touch(float x, float y) {
        float px = x / 1280 * view.getWidth();
        float py = (1 - y / 800) * view.getHeight();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, px, py, 0));
    }

    public void tilt(float value) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {0, value, 0}).build());
    }

    public void pause() {
        controller.pause();
    }

    //The GL context comes back with a new surface
    public void resume() {
        controller.resume();
        createSurface();
    }
}
