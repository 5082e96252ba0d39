/*
 * A mutable 2D point whose set and add change it in place, so holders of a final reference see
 * updates.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.math;

public class Vector2 {
    public float x, y;

    /**
     * Leaves both coordinates at 0.
     */
    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void set(Vector2 other) {
        set(other.x, other.y);
    }

    public void add(float x, float y) {
        this.x += x;
        this.y += y;
    }
}
