/*
 * Gives an object a centre position and a rectangle bound placed around that centre.
 */
package com.LanveVel.C.ronaldo.Rolling.framework;

import com.LanveVel.C.ronaldo.Rolling.framework.math.Rectangle;
import com.LanveVel.C.ronaldo.Rolling.framework.math.Vector2;

public class GameObject {
    public final Vector2 position;
    public final Rectangle bounds;

    public GameObject(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        // The rectangle takes the lower-left corner: an object at (10, 5) of size 4 by 2 gets
        // bounds starting at (8, 4).
        this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
    }
}
