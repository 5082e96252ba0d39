/*
 * Turns an elapsed time into a frame, where each frame lasts frameDuration seconds.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.gl;

public class Animation {
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;

    final TextureRegion[] keyFrames;
    final float frameDuration;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public TextureRegion getKeyFrame(float stateTime, int mode) {
        int frameNumber = (int) (stateTime / frameDuration);
        if (mode == ANIMATION_NONLOOPING) {
            // For example, with 4 frames of 0.1 s, a stateTime of 0.65 gives frame 6. Non-looping
            // clamps that to 3; looping wraps it to 6 % 4 = 2.
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else {
            frameNumber = frameNumber % keyFrames.length;
        }
        return keyFrames[frameNumber];
    }
}
