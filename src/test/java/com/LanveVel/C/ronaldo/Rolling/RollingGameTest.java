/*
 * Drives the whole game through GLHost under Robolectric and checks the screen shown, GameScreen
 * and World state, music, the highscore table and logged ad events. Input is given as touches in
 * the 1280 by 800 GUI space, tilts and 16 ms frames. The start method zeroes the static highscore
 * table before each host is built, so every test begins from an empty table whatever earlier tests
 * stored there. The helpers play and hit take a game to a running round and then end it with a
 * bomb on the ball. The last tests check OverlapTester, Settings.addScore, Camera2D.touchToWorld
 * and Animation key frames directly.
 */
package com.LanveVel.C.ronaldo.Rolling;

import static org.junit.Assert.*;

import com.LanveVel.C.ronaldo.Rolling.framework.gl.Animation;
import com.LanveVel.C.ronaldo.Rolling.framework.gl.Camera2D;
import com.LanveVel.C.ronaldo.Rolling.framework.math.Circle;
import com.LanveVel.C.ronaldo.Rolling.framework.math.OverlapTester;
import com.LanveVel.C.ronaldo.Rolling.framework.math.Rectangle;
import com.LanveVel.C.ronaldo.Rolling.framework.math.Vector2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RollingGameTest {
    GLHost host;

    @Before
    public void start() {
        Arrays.fill(Settings.highscores, 0);
        host = new GLHost();
        host.frames(1);
    }

    //Play from the menu, then a touch starts the game
    GameScreen play() {
        // (640, 360) is the menu's play button, which opens a GameScreen in the ready state.
        host.touch(640, 360);
        host.frames(1);
        // Any touch on the ready screen starts the round, and two frames pass before it reads as
        // running.
        host.touch(640, 400);
        host.frames(2);
        return (GameScreen) host.screen();
    }

    //A bomb on the unshielded ball
    void hit(GameScreen screen) {
        World world = screen.world;
        // Resetting the state first makes the hit count even if a shield was picked up earlier.
        world.ball.state = Ball.BALL_STATE_NORMAL;
        // A bomb at the ball's x and height 6 reaches it within one frame, and the retry test sees
        // this end the round.
        world.bombs.add(new Bomb(world.ball.position.x, 6));
        host.frames(1);
    }

    @Test
    public void opensOnMenu() {
        assertTrue(host.screen() instanceof MainMenuScreen);
    }

    @Test
    public void playOpensGameThatTouchStarts() {
        host.touch(640, 360);
        host.frames(1);
        GameScreen screen = (GameScreen) host.screen();
        assertEquals(GameScreen.GAME_READY, screen.state);
        host.touch(100, 100);
        host.frames(2);
        assertEquals(GameScreen.GAME_RUNNING, screen.state);
        assertTrue(Assets.music.isPlaying());
    }

    @Test
    public void tiltRollsBallThatWrapsAndLandedBombsScore() {
        World world = play().world;
        host.tilt(10);
        host.frames(10);
        // Starting from x 5, ten frames of 0.016 s at 66 units a second under tilt 10 give 5 +
        // 10.56 = 15.56.
        assertEquals(5 + 10 * 0.016f * 66, world.ball.position.x, 0.01f);
        // x 40.5 is past the right edge at 40, so it wraps to 0 and one step of 0.016 * 66 leaves
        // x at 1.056.
        world.ball.position.x = 40.5f;
        host.frames(1);
        assertEquals(0.016f * 66, world.ball.position.x, 0.01f);
        host.tilt(-10);
        // Tilting the other way, x -0.5 wraps to 40 and one step left gives 38.944.
        world.ball.position.x = -0.5f;
        host.frames(1);
        assertEquals(40 - 0.016f * 66, world.ball.position.x, 0.01f);

        Bomb bomb = world.bombs.get(0);
        // Lowering the first bomb to y 4.01 makes it land in the next frame, and a landed bomb
        // scores one point and leaves one explosion.
        bomb.position.y = 4.01f;
        host.frames(1);
        assertEquals(1, world.score);
        assertFalse(world.bombs.contains(bomb));
        assertEquals(3, world.bombs.size());
        assertEquals(1, world.explosions.size());
    }

    @Test
    public void shieldAbsorbsOneHit() {
        GameScreen screen = play();
        World world = screen.world;
        // A shield at the ball's x is picked up within one frame, which switches the ball to
        // shielded.
        world.shields.add(new Shield(world.ball.position.x));
        host.frames(1);
        assertEquals(Ball.BALL_STATE_SHIELDED, world.ball.state);
        // The next bomb costs the shield instead of the game, so the round keeps running with a
        // normal ball.
        world.bombs.add(new Bomb(world.ball.position.x, 6));
        host.frames(1);
        assertEquals(GameScreen.GAME_RUNNING, screen.state);
        assertEquals(Ball.BALL_STATE_NORMAL, world.ball.state);
        assertTrue(world.shields.isEmpty());
    }

    @Test
    public void hitEndsGameWithScoreInTableThenRetryAndExit() {
        GameScreen screen = play();
        // Score 7 beats the zeroed table, so game over reports a new highscore.
        screen.world.score = 7;
        hit(screen);
        assertEquals(GameScreen.GAME_OVER, screen.state);
        assertEquals("new highscore: 7", screen.scoreString);
        // (432, 320) is the retry button, which builds a fresh GameScreen, and by then the score
        // is already in the table.
        host.touch(432, 320);
        host.frames(1);
        GameScreen retried = (GameScreen) host.screen();
        assertNotSame(screen, retried);
        assertEquals(GameScreen.GAME_READY, retried.state);
        assertArrayEquals(new int[] {7, 0, 0, 0, 0}, Settings.highscores);

        host.touch(100, 100);
        host.frames(2);
        hit(retried);
        // (784, 320) leaves a finished round for the menu.
        host.touch(784, 320);
        host.frames(1);
        assertTrue(host.screen() instanceof MainMenuScreen);
    }

    @Test
    public void pauseButtonAndBackgroundPauseRunningGame() {
        GameScreen screen = play();
        // (60, 740) at the top left is the pause button, which stops the music, and (640, 500)
        // resumes the game.
        host.touch(60, 740);
        host.frames(2);
        assertEquals(GameScreen.GAME_PAUSED, screen.state);
        assertFalse(Assets.music.isPlaying());
        host.touch(640, 500);
        host.frames(2);
        assertEquals(GameScreen.GAME_RUNNING, screen.state);
        assertTrue(Assets.music.isPlaying());

        // Sending the activity to the background pauses a running game. After resume and a new
        // surface, the same screen stays paused, and retry or exit still work from it.
        host.pause();
        assertEquals(GameScreen.GAME_PAUSED, screen.state);
        host.resume();
        host.frames(1);
        assertSame(screen, host.screen());
        assertEquals(GameScreen.GAME_PAUSED, screen.state);
        host.touch(432, 320);
        host.frames(1);
        assertEquals(GameScreen.GAME_READY, ((GameScreen) host.screen()).state);

        host.touch(100, 100);
        host.frames(2);
        host.touch(60, 740);
        host.frames(1);
        host.touch(784, 320);
        host.frames(1);
        assertTrue(host.screen() instanceof MainMenuScreen);
    }

    @Test
    public void highscoresScreenAndTableKeptAcrossRestarts() {
        // (640, 200) opens the highscores screen and (48, 48) returns to the menu.
        host.touch(640, 200);
        host.frames(1);
        assertTrue(host.screen() instanceof HighscoresScreen);
        host.touch(48, 48);
        host.frames(1);
        assertTrue(host.screen() instanceof MainMenuScreen);

        // Pausing stores the table, so after the static copy is zeroed a new host reads 9 back.
        Settings.addScore(9);
        host.pause();
        Arrays.fill(Settings.highscores, 0);
        new GLHost();
        assertArrayEquals(new int[] {9, 0, 0, 0, 0}, Settings.highscores);
    }

    @Test
    public void adsShowOneInterstitialPerGame() {
        GameScreen screen = play();
        host.frames(5);
        hit(screen);
        host.frames(5);
        host.touch(784, 320);
        host.frames(1);
        List<String> logged = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            logged.add(item.msg);
        }
        assertEquals(Arrays.asList("banner shown", "banner hidden", "interstitial loaded", "interstitial shown",
                "banner shown"), logged);
    }

    @Test
    public void addScoreKeepsBestFiveHighestFirst() {
        // 7 goes in before 6 and pushes 2 out, and a second 8 lands after the existing 8. 1 is
        // below the lowest entry, 6, and is dropped.
        Settings.highscores = new int[] {10, 8, 6, 4, 2};
        Settings.addScore(7);
        assertArrayEquals(new int[] {10, 8, 7, 6, 4}, Settings.highscores);
        Settings.addScore(8);
        assertArrayEquals(new int[] {10, 8, 8, 7, 6}, Settings.highscores);
        Settings.addScore(1);
        assertArrayEquals(new int[] {10, 8, 8, 7, 6}, Settings.highscores);
    }

    @Test
    public void overlapsCountAtEdges() {
        Circle circle = new Circle(0, 0, 1);
        // Centers 3 apart with radii 1 and 2 just touch, since 9 <= 9. At 3.01 the squared
        // distance 9.06 exceeds 9.
        assertTrue(OverlapTester.overlapCircles(circle, new Circle(3, 0, 2)));
        assertFalse(OverlapTester.overlapCircles(circle, new Circle(3.01f, 0, 2)));
        Rectangle rectangle = new Rectangle(1, -1, 2, 2);
        // The box spans x 1 to 3 and y -1 to 1, and the unit circle at the origin touches its left
        // edge at (1, 0).
        assertTrue(OverlapTester.overlapCircleRectangle(circle, rectangle));
        assertTrue(OverlapTester.overlapCircleRectangle(new Circle(2, 0, 0.5f), rectangle));
        // The center (0, 2) clamps to the corner (1, 1), a squared distance of 2, which is more
        // than the radius squared of 1.
        assertFalse(OverlapTester.overlapCircleRectangle(new Circle(0, 2, 1), rectangle));
        // (3, 1) is the top-right corner, which counts as inside because the bounds use <=.
        assertTrue(OverlapTester.pointInRectangle(rectangle, new Vector2(3, 1)));
        assertFalse(OverlapTester.pointInRectangle(rectangle, new Vector2(3.01f, 1)));
    }

    @Test
    public void touchToWorldFlipsViewPixelsIntoGuiSpace() {
        Camera2D cam = ((MainMenuScreen) host.screen()).guiCam;
        // A quarter of the view maps to 1280 / 4 = 320 in x and, with y flipped, 800 * 3/4 = 600.
        Vector2 point = new Vector2(host.view.getWidth() / 4f, host.view.getHeight() / 4f);
        cam.touchToWorld(point);
        assertEquals(320, point.x, 0.01f);
        assertEquals(600, point.y, 0.01f);
    }

    @Test
    public void keyFrameLoopsOrStopsOnLast() {
        Animation bomb = Assets.bomb;
        assertSame(bomb.getKeyFrame(0.1f, Animation.ANIMATION_LOOPING), bomb.getKeyFrame(1.1f, Animation.ANIMATION_LOOPING));
        // Without looping, 5 s gives the same frame as 0.9 s, so 0.9 s already shows the last
        // frame. Meanwhile 0.1 s and 1.1 s differ because nothing wraps.
        assertSame(bomb.getKeyFrame(0.9f, Animation.ANIMATION_NONLOOPING), bomb.getKeyFrame(5, Animation.ANIMATION_NONLOOPING));
        assertNotSame(bomb.getKeyFrame(0.1f, Animation.ANIMATION_NONLOOPING), bomb.getKeyFrame(1.1f, Animation.ANIMATION_NONLOOPING));
    }
}
