/*
 * Collects touch events from the view into a buffer, and getTouchEvents hands each batch to the
 * game loop exactly once. The latest y-axis accelerometer reading is kept as well.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import com.LanveVel.C.ronaldo.Rolling.framework.Input;

import java.util.ArrayList;
import java.util.List;

//Touches come on the UI thread and are read on the GL thread, so the buffer is synchronized
public class AndroidInput implements Input, View.OnTouchListener, SensorEventListener {
    /**
     * onTouch fills this list until getTouchEvents empties it.
     */
    final List<TouchEvent> buffer = new ArrayList<TouchEvent>();
    /**
     * The list handed to callers is reused, so its contents last only until the next call.
     */
    final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    float accelY;

    public AndroidInput(Context context, View view) {
        view.setOnTouchListener(this);
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // SENSOR_DELAY_GAME asks for readings at a rate fit for a game loop.
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public synchronized boolean onTouch(View v, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        // Only the first pointer going down, moving or lifting is mapped; other actions fall to
        // default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchEvent.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is reported as a release, so screens treat it like a lift at
                // its last position.
                touchEvent.type = TouchEvent.TOUCH_UP;
                break;
            default:
                // Unmapped actions are still consumed, but no event is queued.
                return true;
        }
        // Coordinates are view pixels with the origin at the top left, truncated to int.
        touchEvent.x = (int) event.getX();
        touchEvent.y = (int) event.getY();
        buffer.add(touchEvent);
        return true;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        // Events are copied out and the buffer is cleared under the same lock, so no touch is lost
        // or given twice.
        touchEvents.clear();
        touchEvents.addAll(buffer);
        buffer.clear();
        return touchEvents;
    }

    @Override
    public float getAccelY() {
        return accelY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[1] is the acceleration along the device's y axis.
        accelY = event.values[1];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
