/*
 * Loads every sprite, animation, sound, music track and the font into public static fields, so
 * screens and renderers read them directly instead of passing references around. All image regions
 * are cut from the single texture items.png, so a SpriteBatcher can draw a whole frame after one
 * beginBatch(Assets.items) call. load must run before anything reads these fields, because each
 * one stays null until then. reload refreshes only that texture, and the play and stop helpers
 * wrap the loaded sound and music objects.
 */
package com.LanveVel.C.ronaldo.Rolling;

import com.LanveVel.C.ronaldo.Rolling.framework.Music;
import com.LanveVel.C.ronaldo.Rolling.framework.Sound;
import com.LanveVel.C.ronaldo.Rolling.framework.gl.Animation;
import com.LanveVel.C.ronaldo.Rolling.framework.gl.Font;
import com.LanveVel.C.ronaldo.Rolling.framework.gl.Texture;
import com.LanveVel.C.ronaldo.Rolling.framework.gl.TextureRegion;
import com.LanveVel.C.ronaldo.Rolling.framework.impl.GLGame;

public class Assets {
    public static Texture items;
    public static TextureRegion background;
    public static TextureRegion background2;
    public static TextureRegion transparency;
    public static TextureRegion paperBall;
    public static TextureRegion shield;
    public static TextureRegion computer;
    public static Animation ice;
    public static Animation snow;
    public static Animation bomb;
    public static Animation explosion;
    public static TextureRegion logo;
    public static TextureRegion ready;
    public static TextureRegion playButton;
    public static TextureRegion pauseButton;
    public static TextureRegion highscoresButton;
    public static TextureRegion exitCircle;
    public static TextureRegion gameOver;
    public static TextureRegion retryButton;
    public static TextureRegion exitButton;
    public static Font font;

    public static Sound clickSound;
    public static Sound explosionSound;
    public static Sound startSound;

    public static Music music;

    /*
    * Load textures to Assets class and provide a link between the specific region of the images within textures
    * with the sprite declarations.
    *
    * */
    public static void load(GLGame game) {
        // Each region below names a rectangle inside this texture, so moving art inside items.png
        // means changing these numbers to match.
        items = new Texture(game, "items.png");
        background = new TextureRegion(items, 0, 332, 1280, 800);
        transparency = new TextureRegion(items, 1280, 1012, 1280, 800);
        logo = new TextureRegion(items, 1955, 800, 300, 212);
        ready = new TextureRegion(items, 1620, 800, 225, 96);
        paperBall = new TextureRegion(items, 1280, 800, 110, 110);
        // 0.1f is passed with six frames of equal size, 221 by 166. The first three step 221 apart
        // along y 0, and the last three restart at x 0 on y 166.
        explosion = new Animation(0.1f,
                new TextureRegion(items, 1053, 0, 221, 166),
                new TextureRegion(items, 1274, 0, 221, 166),
                new TextureRegion(items, 1495, 0, 221, 166),
                new TextureRegion(items, 0, 166, 221, 166),
                new TextureRegion(items, 221, 166, 221, 166),
                new TextureRegion(items, 442, 166, 221, 166));
        playButton = new TextureRegion(items, 1470, 800, 150, 68);
        pauseButton = new TextureRegion(items, 1390, 800, 80, 80);
        gameOver = new TextureRegion(items, 663, 166, 196, 50);
        highscoresButton = new TextureRegion(items, 1716, 0, 150, 68);
        exitCircle = new TextureRegion(items, 1005, 0, 48, 48);
        bomb = new Animation(0.2f,
                new TextureRegion(items, 455, 0, 110, 166),
                new TextureRegion(items, 565, 0, 110, 166),
                new TextureRegion(items, 675, 0, 110, 166),
                new TextureRegion(items, 785, 0, 110, 166),
                new TextureRegion(items, 895, 0, 110, 166));
        retryButton = new TextureRegion(items, 355, 0, 100, 34);
        exitButton = new TextureRegion(items, 0, 0, 100, 34);
        shield = new TextureRegion(items, 1845, 800, 110, 110);
        background2 = new TextureRegion(items, 1866, 0, 1280, 800);
        computer = new TextureRegion(items, 1, 537, 480, 320);
        snow = new Animation(0.5f,
                new TextureRegion(items, 483, 604, 480, 320),
                new TextureRegion(items, 1092, 1, 480, 320));

        ice = new Animation(0.2f,
                new TextureRegion(items, 986, 75, 72, 72),
                new TextureRegion(items, 965, 149, 72, 72),
                new TextureRegion(items, 965, 232, 72, 72),
                new TextureRegion(items, 965, 297, 72, 72));           

        // The three effects are played through playSound. Music is loaded separately as a Music
        // object so it can loop and be stopped.
        clickSound = game.getAudio().newSound("select.ogg");
        explosionSound = game.getAudio().newSound("explosion.ogg");
        startSound = game.getAudio().newSound("ready.ogg");

        music = game.getAudio().newMusic("NodeBeat.ogg");

        // The font glyphs are cut from the same items texture, so drawText can run inside a batch
        // begun with Assets.items.
        font = new Font(items, 100, 0, 16, 16, 20);
    }

    /**
     * Every region was built from this same items object, so only the texture itself is reloaded
     * here.
     */
    public static void reload() {
        items.reload();
    }

    /**
     * Plays any loaded effect at a fixed volume of 0.3, so every effect shares one level.
     */
    public static void playSound(Sound sound) {
        sound.play(0.3f);
    }

    /**
     * GameScreen calls this on every running frame, so looping and full volume are set again each
     * time before play.
     */
    public static void playMusic() {
        music.setLooping(true);
        music.setVolume(1.0f);
        music.play();
    }

    /**
     * Checks isPlaying first, so it can be called on every paused or game-over frame and stops
     * only music that is actually playing.
     */
    public static void stopMusic() {
        if(music.isPlaying()) {
            music.stop();
        }
    }
}
