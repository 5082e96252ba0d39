/*
 * A square shield pickup, 5.42 on each side at height 5, matching the ball's diameter and rolling
 * height.
 */
package com.LanveVel.C.ronaldo.Rolling;

import com.LanveVel.C.ronaldo.Rolling.framework.GameObject;

public class Shield extends GameObject {
    public static final float SHIELD_WIDTH = 5.42f;
    public static final float SHIELD_HEIGHT = 5.42f;
    public static final float SHIELD_Y = 5;

    public Shield(float x) {
        super(x, SHIELD_Y, SHIELD_WIDTH,
                SHIELD_HEIGHT);
    }
}
