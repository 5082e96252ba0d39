/*
 * Base for screens that run inside a GLGame. It casts the Game, so anything else throws a
 * ClassCastException, and it keeps the GLGraphics for drawing.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.impl;

import com.LanveVel.C.ronaldo.Rolling.framework.Game;
import com.LanveVel.C.ronaldo.Rolling.framework.Screen;

public abstract class GLScreen extends Screen {
    protected final GLGraphics glGraphics;
    protected final GLGame glGame;

    public GLScreen(Game game) {
        super(game);
        glGame = (GLGame) game;
        glGraphics = glGame.getGLGraphics();
    }
}
