/*
 * Shows the five best scores from Settings over the background and goes back to the main menu when
 * a touch is released on the exit circle at the bottom left. Touch pixels are first converted into
 * the camera's 1280 by 800 units, the same units all drawing here uses.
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

public class HighscoresScreen extends GLScreen {
    Camera2D guiCam;
    SpriteBatcher batcher;
    Vector2 touchPoint;
    Rectangle backButton;
    String[] lines = new String[5];

    public HighscoresScreen(Game game) {
        super(game);
        // Every coordinate on this screen is in these 1280 by 800 units, whatever the view's pixel
        // size.
        guiCam = new Camera2D(glGraphics, 1280, 800);
        // At most 72 sprites are drawn per frame: the background, the exit circle and up to 14
        // glyphs for each of five lines ("5. " plus an 11-character int). Going past 100 would
        // overrun the batcher's array.
        batcher = new SpriteBatcher(glGraphics, 100);
        touchPoint = new Vector2();
        // Its lower-left corner is (0, 0), so it covers the 96 by 96 exit circle drawn centred at
        // (48, 48).
        backButton = new Rectangle(0, 0, 96, 96);
        // The table can't change on this screen, so its lines are built once.
        for(int i = 0; i < 5; i++) {
            // For example, a top score of 120 becomes "1. 120".
            lines[i] = (i + 1) + ". " + Settings.highscores[i];
        }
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
                // The return stops the loop, so no later event is handled by this screen once it
                // has been replaced.
                if(OverlapTester.pointInRectangle(backButton, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    game.setScreen(new MainMenuScreen(game));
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
        batcher.drawSprite(640, 400, 1280, 800, Assets.background);
        for(int i = 0; i < 5; i++) {
            // The lines step 60 units down: y is 520, 460, 400, 340 and 280. x is the centre of
            // each line's first glyph.
            Assets.font.drawText(batcher, lines[i], 580, 520 - i * 60);
        }
        batcher.drawSprite(48, 48, 96, 96, Assets.exitCircle);
        batcher.endBatch();
        // Texturing stays enabled; only blending is turned off after the batch.
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
