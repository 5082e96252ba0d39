/*
 * Holds a moving round object's position, its velocity (which starts at zero) and a circle bound
 * made at the same point. The fields are final, so they are changed in place.
 */
package com.LanveVel.C.ronaldo.Rolling.framework;

import com.LanveVel.C.ronaldo.Rolling.framework.math.Circle;
import com.LanveVel.C.ronaldo.Rolling.framework.math.Vector2;

public class DynamicBallObject {
    public final Vector2 position;
    public final Vector2 velocity;
    public final Circle bounds;

    public DynamicBallObject(float x, float y, float radius) {
        this.position = new Vector2(x, y);
        this.velocity = new Vector2();
        this.bounds = new Circle(x, y, radius);
    }
}
