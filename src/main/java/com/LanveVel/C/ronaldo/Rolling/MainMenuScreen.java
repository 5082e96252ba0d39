/*
 * Draws the menu, with the logo, a play button and a highscores button, and starts GameScreen or
 * HighscoresScreen when a touch is released on the matching button. Touches are mapped into the
 * camera's 1280 by 800 units before the rectangle tests. Each time this screen becomes current it
 * asks the game to show the banner.
 */
package com.LanveVel.C.ronaldo.Rolling;

import com.LanveVel.C.ronaldo.Rolling.framework.Game;
import com.LanveVel.C.ronaldo.Rolling.framework.Input;
import com.LanveVel.C.ronaldo.Rolling.framework.gl.Camera2D;
import com.LanveVel.C.ronaldo.Rolling.framework.gl.SpriteBatcher;
import com.LanveVel.C.ronaldo.Rolling.framework.impl.GLScreen;
import com.LanveVel.C.ronaldo.Rolling.framework.math.OverlapTester;
import com.LanveVel.C.ronaldo.Rolling.framework.math.Rectangle;
import com.LanveVel.C.ronaldo.Rolling.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends GLScreen {
    Camera2D guiCam;
    SpriteBatcher batcher;
    Vector2 touchPoint;
    Rectangle playButton;
    Rectangle highscoresButton;

    public MainMenuScreen(Game game) {
        super(game);
        guiCam = new Camera2D(glGraphics, 1280, 800);
        // Four sprites are drawn per frame, so a capacity of 10 leaves room for six more.
        batcher = new SpriteBatcher(glGraphics, 10);
        touchPoint = new Vector2();
        // The rectangle takes the lower-left corner. The button drawn centred at (640, 360) with
        // size 300 by 136 starts at 640 - 150 = 490 and 360 - 68 = 292.
        playButton = new Rectangle(490, 292, 300, 136);
        // Likewise, a centre y of 200 gives 200 - 68 = 132. The two rectangles span y 132..268 and
        // 292..428, so they never overlap.
        highscoresButton = new Rectangle(490, 132, 300, 136);
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if(event.type == Input.TouchEvent.TOUCH_UP) {
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                if(OverlapTester.pointInRectangle(playButton, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    // The new screen is built before setScreen, and the return keeps this screen
                    // from reacting to any remaining event.
                    game.setScreen(new GameScreen(game));
                    return;
                }
                if(OverlapTester.pointInRectangle(highscoresButton, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    game.setScreen(new HighscoresScreen(game));
                    return;
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        batcher.beginBatch(Assets.items);
        batcher.drawSprite(640, 400, 1280, 800, Assets.background2);
        batcher.drawSprite(640, 580, 450, 318, Assets.logo);
        batcher.drawSprite(640, 360, 300, 136, Assets.playButton);
        batcher.drawSprite(640, 200, 300, 136, Assets.highscoresButton);
        batcher.endBatch();
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // GLGame calls resume on the GL thread, both when this screen is set and when a new
        // surface is created. setBannerVisible posts the change to the UI thread.
        game.setBannerVisible(true);
    }

    @Override
    public void dispose() {
    }
}
