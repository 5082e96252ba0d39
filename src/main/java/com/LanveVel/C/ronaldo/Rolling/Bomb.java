/*
 * A falling bomb that accelerates downward under a randomly scaled gravity and marks itself
 * exploded once it reaches ground height.
 */
package com.LanveVel.C.ronaldo.Rolling;

import com.LanveVel.C.ronaldo.Rolling.framework.DynamicBallObject;

import java.util.Random;

public class Bomb extends DynamicBallObject {
    public static final float BOMB_RADIUS = 1.71f;

    public static final int BOMB_EXPLODED = 0;
    public static final int BOMB_NONEXPLODED = 1;

    public static final float BOMB_SCORE = 1f;


    float fallVelocity = 3;
    float stateTime = 0;
    int state = BOMB_NONEXPLODED;
    Random rand = new Random();


    public Bomb(float x, float y) {
        super(x, y, BOMB_RADIUS);
    }

    //Update bomb content
    public void update(float deltaTime) {
        // Each frame picks a factor from 0.3 up to 2.0. With gravity -10 and deltaTime 0.02,
        // velocity.y drops by between 0.06 and 0.4.
        fallVelocity = rand.nextFloat()*1.7f + 0.3f;
        velocity.add(0, World.gravity.y * deltaTime * fallVelocity);
        position.add(0, velocity.y * deltaTime);
        bounds.center.set(position);
        stateTime += deltaTime;
        // At y 4 or lower the bomb stops, and World.updateBombs then scores it and removes it.
        if (position.y <= 4) {
            state = BOMB_EXPLODED;
            velocity.set(0,0);
        }
    }
}
