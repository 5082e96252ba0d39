/*
 * Holds an explosion's centre, bounds and elapsed time; update adds each frame's time, which
 * WorldRenderer uses to pick the frame and to stop drawing it at EXPLOSION_TIME.
 */
package com.LanveVel.C.ronaldo.Rolling;

import com.LanveVel.C.ronaldo.Rolling.framework.GameObject;

/**
 * Drawn as Assets.explosion, one pass of about 0.6 seconds.
 */
public class Explosion extends GameObject {
    public static final float EXPLOSION_WIDTH = 6.63f;
    public static final float EXPLOSION_HEIGHT = 4.98f;
    public static final float EXPLOSION_TIME = 0.6f;

    float stateTime = 0;

    public Explosion(float x, float y) {
        super(x, y, EXPLOSION_WIDTH, EXPLOSION_HEIGHT);
    }

    public void update(float deltaTime) {
        stateTime += deltaTime;
    }
}
