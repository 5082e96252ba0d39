/*
 * A player ball that moves only along x at a fixed height of 5, with World setting its horizontal
 * speed from tilt each frame.
 */
package com.LanveVel.C.ronaldo.Rolling;

import com.LanveVel.C.ronaldo.Rolling.framework.DynamicBallObject;

public class Ball extends DynamicBallObject {

    public static final float BALL_RADIUS = 2.71f;
    public static final float BALL_MOVE_VELOCITY = 66;
    public static final float BALL_Y = 5;

 public static final int BALL_STATE_NORMAL = 0;
 public static final int BALL_STATE_SHIELDED = 1;

 float stateTime = 0;
 int state = BALL_STATE_NORMAL;

    public Ball(float x) {
        super(x, BALL_Y, BALL_RADIUS);
    }

    //Update ball content
    public void update(float deltaTime) {
        // World.gravity has an x of 0, so this adds nothing; the x speed comes from
        // World.updateBall.
        velocity.add(World.gravity.x * deltaTime, 0);
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);

        // Pins the ball to its rolling height, and the bounds follow so collision checks use the
        // new spot.
        position.y = BALL_Y;
        bounds.center.set(position);

        stateTime += deltaTime;
    }

    public void hitBomb() {
        velocity.set(0, 0);
    }
}
