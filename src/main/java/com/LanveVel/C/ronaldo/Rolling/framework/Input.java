package com.LanveVel.C.ronaldo.Rolling.framework;

import java.util.List;

public interface Input {
    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        /**
         * A cancelled touch also arrives as TOUCH_UP.
         */
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
    }

    //The touch events since the last call, in the view's pixels
    public List<TouchEvent> getTouchEvents();

    /**
     * Raw accelerometer y value, the latest one received.
     */
    public float getAccelY();
}
