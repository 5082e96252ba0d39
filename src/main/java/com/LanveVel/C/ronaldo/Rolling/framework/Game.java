/*
 * What a screen can ask of the running game: input, a screen change, and banner and interstitial
 * ads.
 */
package com.LanveVel.C.ronaldo.Rolling.framework;

public interface Game {
    public Input getInput();

    public void setScreen(Screen screen);

    public void setBannerVisible(boolean visible);

    public void loadInterstitial();

    public void displayInterstitial();
}
