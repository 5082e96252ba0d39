/*
 * Controls for one music track, implemented by AndroidMusic.
 */
package com.LanveVel.C.ronaldo.Rolling.framework;

public interface Music {
    public void play();

    public void stop();

    public void setLooping(boolean looping);

    public void setVolume(float volume);

    public boolean isPlaying();
}
