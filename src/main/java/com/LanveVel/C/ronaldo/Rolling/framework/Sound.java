/*
 * A short sound effect that can be played repeatedly at a given volume.
 */
package com.LanveVel.C.ronaldo.Rolling.framework;

public interface Sound {
    public void play(float volume);
}
