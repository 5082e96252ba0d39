/*
 * Runs one round of play as a four-state screen: ready, running, paused and game over. update
 * reads touch input and advances the World only while running. present always draws the world
 * through WorldRenderer, then lays the state's overlay on top using a 1280 by 800 GUI camera. The
 * button rectangles here must match where the present methods draw the matching sprites. The World
 * reports explosions through a listener that plays a sound, and this screen turns the world's
 * score into the display string, the bomb count and a Settings entry.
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

public class GameScreen extends GLScreen {
    /**
     * Only GAME_RUNNING advances the world; the other three states just wait for touches.
     */
    static final int GAME_READY = 0;
    static final int GAME_RUNNING = 1;
    static final int GAME_PAUSED = 2;
    static final int GAME_OVER = 3;

    int state = GAME_READY;
    Camera2D guiCam;
    Vector2 touchPoint;
    SpriteBatcher batcher;
    World world;
    World.WorldListener worldListener;
    WorldRenderer renderer;
    Rectangle pauseButton;
    Rectangle resumeButton;
    Rectangle retryButton;
    Rectangle exitButton;
    int lastScore;
    String scoreString;

    public GameScreen(Game game) {
        super(game);
        // Touches are converted into this 1280 by 800 space, so every button rectangle and sprite
        // position below uses those units.
        guiCam = new Camera2D(glGraphics, 1280, 800);
        touchPoint = new Vector2();
        batcher = new SpriteBatcher(glGraphics, 1000);
        // The World calls explode for every bomb explosion, whether the bomb hit the ground or the
        // ball, so one sound covers both.
        worldListener = new World.WorldListener() {
            @Override
            public void explode() {
                Assets.playSound(Assets.explosionSound);
            }
        };
        world = new World(worldListener);
        renderer = new WorldRenderer(glGraphics, batcher, world);
        // Matches the pause sprite drawn at 60,740 with size 110: 60 minus 55 gives 5, and 740
        // minus 55 gives 685.
        pauseButton = new Rectangle(5, 685, 110, 110);
        resumeButton = new Rectangle(400, 391, 480, 217);
        // Retry and exit share y 266 and a size of 320 by 108, matching the sprites drawn at x 432
        // and 784 with y 320 (432 minus 160 gives 272).
        retryButton = new Rectangle(272, 266, 320, 108);
        exitButton = new Rectangle(624, 266, 320, 108);
        lastScore = 0;
        scoreString = "score: 0";
    }

    //Update
    @Override
    public void update(float deltaTime) {
        // The banner is hidden while ready or running, the interstitial is loaded on each running
        // frame, and it is shown while the game is over.
        switch(state) {
            case GAME_READY:
                updateReady();
                game.setBannerVisible(false);
                break;
            case GAME_RUNNING:
                updateRunning(deltaTime);
                game.loadInterstitial();
                game.setBannerVisible(false);
                break;
            case GAME_PAUSED:
                updatePaused();
                break;
            case GAME_OVER:
                updateGameOver();
                game.displayInterstitial();
                break;
        }
    }

    //Houses conditions that require the user to interact with the screen in order to get to the actual part of the
    //game.
    private void updateReady() {
        // A touch event of any type starts the round, so even a finger going down leaves the ready
        // overlay.
        if(game.getInput().getTouchEvents().size() > 0) {
            state = GAME_RUNNING;
            Assets.playSound(Assets.startSound);
        }
    }

    //Update all game elements while the game is running (pause, score, obstacles, ball, music)
    //Also check if the ball was hit, in this case switching to the game over state
    //And change difficulty level based on the score
    private void updateRunning(float deltaTime) {
        // Called every running frame, so the music starts again after the pause or game-over
        // states have stopped it.
        Assets.playMusic();

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // Only finger-up events count as presses, so a tap is acted on once, when it is
            // released.
            if(event.type == Input.TouchEvent.TOUCH_UP) {
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                if(OverlapTester.pointInRectangle(pauseButton, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    state = GAME_PAUSED;
                    // Returning skips world.update, so the world does not advance on the frame the
                    // pause is pressed.
                    return;
                }
            }
        }

        // Tilt on the device's y axis steers the ball; World scales it by BALL_MOVE_VELOCITY / 10.
        world.update(deltaTime, game.getInput().getAccelY());
        // The string is rebuilt only when the score changes, not on every frame.
        if(world.score != lastScore) {
            lastScore = world.score;
            scoreString = "score:" + lastScore;
        }
        if(world.state == World.WORLD_STATE_GAME_OVER) {
            state = GAME_OVER;
            // The score is compared with Settings.highscores[4] before addScore stores it. A tie
            // with that entry also shows the new highscore text.
            if(lastScore >= Settings.highscores[4]) {
                scoreString = "new highscore: " + lastScore;
            } else {
                scoreString = "score: " + lastScore;
            }
            Settings.addScore(lastScore);
        }
        // Difficulty rises through the target bomb count. Each test matches only while the score
        // sits exactly on its threshold, but the value it sets stays in the world, so a score of
        // 31 still plays with 4 bombs.
        if(lastScore == 30){
            world.nBombs = 4;
        }
        if(lastScore == 70){
            world.nBombs = 5;
        }
        if(lastScore == 120){
            world.nBombs = 6;
        }
        if(lastScore == 200){
            world.nBombs = 7;
        }
        // At score 0 the count is held at 3, the same value World starts with.
        if(lastScore == 0){
            world.nBombs = 3;}
    }

    //Check touch events for the resume, retry and exit buttons shown while paused.
    private void updatePaused() {
        // Stops the music on every paused frame; resuming goes back to updateRunning, which starts
        // it again.
        Assets.stopMusic();

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if(event.type == Input.TouchEvent.TOUCH_UP) {
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                if(OverlapTester.pointInRectangle(resumeButton, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    state = GAME_RUNNING;
                    return;
                }

                if(OverlapTester.pointInRectangle(retryButton, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    if(lastScore >= Settings.highscores[4]) {
                        scoreString = "new highscore: " + lastScore;
                    } else {
                        scoreString = "score: " + lastScore;
                    }
                    lastScore = 0;
                    retry();
                }

                if(OverlapTester.pointInRectangle(exitButton, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    // Going back to the menu from pause ends the round without passing the score
                    // to Settings.addScore.
                    game.setScreen(new MainMenuScreen(game));
                    return;
                }
            }
        }
    }

    //Handle the retry button and allow the player to go back to the main menu after the game is over.
    private void updateGameOver() {
        Assets.stopMusic();

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if(event.type == Input.TouchEvent.TOUCH_UP) {
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if(OverlapTester.pointInRectangle(retryButton, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    if(lastScore >= Settings.highscores[4]) {
                        scoreString = "new highscore: " + lastScore;
                    } else {
                        scoreString = "score: " + lastScore;
                    }
                    lastScore = 0;
                    retry();
                }

                if(OverlapTester.pointInRectangle(exitButton, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    game.setScreen(new MainMenuScreen(game));
                    return;
                }

            }
        }
    }

    /**
     * Starts a fresh round by replacing this screen with a new GameScreen, which builds a new
     * World with score 0 and nBombs 3.
     */
    private void retry() {
        game.setScreen(new GameScreen(game));
    }

    //Separate rendering logic for each state
    @Override
    public void present(float deltaTime) {
        // The world is drawn first; guiCam then sets the viewport and matrices so the overlay is
        // placed in 1280 by 800 GUI units.
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);

        renderer.render();

        guiCam.setViewportAndMatrices();
        // Blending is on only for the overlay, so alpha in the overlay sprites lets the world show
        // through behind them.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        switch(state) {
            case GAME_READY:
                presentReady();
                break;
            case GAME_RUNNING:
                presentRunning();
                break;
            case GAME_PAUSED:
                presentPaused();
                break;
            case GAME_OVER:
                presentGameOver();
                game.displayInterstitial();
                break;
        }
        gl.glDisable(GL10.GL_BLEND);
    }

    private void presentReady() {
        batcher.beginBatch(Assets.items);
        // The transparency region is drawn over the whole 1280 by 800 screen, centred at 640,400.
        batcher.drawSprite(640, 400, 1280, 800, Assets.transparency);
        batcher.drawSprite(640, 400, 720, 307, Assets.ready);
        batcher.endBatch();
    }

    private void presentRunning() {
        batcher.beginBatch(Assets.items);
        batcher.drawSprite(60, 740, 110, 110, Assets.pauseButton);
        // The score sits at x 150, to the right of the 110-wide pause sprite centred at x 60.
        Assets.font.drawText(batcher, scoreString, 150, 740);
        batcher.endBatch();
    }

    //Presents all available buttons, use transparency as darkening mechanism.
    private void presentPaused() {
        batcher.beginBatch(Assets.items);
        batcher.drawSprite(640, 400, 1280, 800, Assets.transparency);
        batcher.drawSprite(640, 500, 480, 217, Assets.playButton);
        batcher.drawSprite(432, 320, 320, 108, Assets.retryButton);
        batcher.drawSprite(784, 320, 320, 108, Assets.exitButton);
        Assets.font.drawText(batcher, scoreString, 60, 740);
        batcher.endBatch();
    }

    //Darken screen when the game is over, "retry" button and "exit" button will be the only available options when
    //this state is reached.
    private void presentGameOver() {
        batcher.beginBatch(Assets.items);
        batcher.drawSprite(640, 400, 1280, 800, Assets.transparency);
        batcher.drawSprite(640, 500, 627, 160, Assets.gameOver);
        batcher.drawSprite(432, 320, 320, 108, Assets.retryButton);
        batcher.drawSprite(784, 320, 320, 108, Assets.exitButton);
        Assets.font.drawText(batcher, scoreString, 60, 740);
        batcher.endBatch();
    }

    /**
     * A running round moves into GAME_PAUSED, so play comes back to the pause overlay instead of
     * continuing live; other states stay as they are.
     */
    @Override
    public void pause() {
        if(state == GAME_RUNNING) {
            state = GAME_PAUSED;
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {

    }
}
