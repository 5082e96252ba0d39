// Stand-in for a person at the device: plays a script of commands through GLHost and prints one
// line of what the screen shows after each (run as the README says; -Dplay=FILE plays another).
package com.LanveVel.C.ronaldo.Rolling;

import com.LanveVel.C.ronaldo.Rolling.framework.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Play {
    static final String[] STATES = {"READY", "RUNNING", "PAUSED", "OVER"};

    @Test
    public void play() throws Exception {
        GLHost host = new GLHost();
        int logged = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("play", "stubs/host/play.txt")))) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            } else if (words[0].equals("touch")) {
                host.touch(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            } else if (words[0].equals("tilt")) {
                host.tilt(Float.parseFloat(words[1]));
            } else if (words[0].equals("frames")) {
                host.frames(Integer.parseInt(words[1]));
            } else if (words[0].equals("pause")) {
                host.pause();
            } else if (words[0].equals("resume")) {
                host.resume();
            } else {
                throw new IllegalArgumentException("Unknown command: " + line);
            }
            List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
            for (; logged < ads.size(); logged++) {
                System.out.println("  Ads: " + ads.get(logged).msg);
            }
            Screen screen = host.screen();
            String shows = screen.getClass().getSimpleName();
            if (screen instanceof GameScreen) {
                GameScreen game = (GameScreen) screen;
                World world = game.world;
                shows += " " + STATES[game.state] + " \"" + game.scoreString + "\" ball x "
                        + String.format("%.1f", world.ball.position.x)
                        + (world.ball.state == Ball.BALL_STATE_SHIELDED ? " shielded" : "") + ", bombs "
                        + world.bombs.size() + ", shields " + world.shields.size() + ", nBombs " + world.nBombs;
            }
            System.out.println(line.trim() + " | " + shows + " | music " + (Assets.music.isPlaying() ? "on" : "off")
                    + " | highscores " + Arrays.toString(Settings.highscores));
        }
    }
}
