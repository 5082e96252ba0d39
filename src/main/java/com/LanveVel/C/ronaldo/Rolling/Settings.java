package com.LanveVel.C.ronaldo.Rolling;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * The best five scores, highest first, kept in the app's private storage.
 */
public class Settings {
    /**
     * Highest first; a zero is an empty slot.
     */
    public static int[] highscores = new int[] {0, 0, 0, 0, 0};
    static final String FILE = ".rolling";

    //Without a saved table the scores stay as they are
    public static void load(Context context) {
        // A file shorter than five lines makes readLine return null and parseInt throw, so only
        // the entries before it are replaced.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.openFileInput(FILE)))) {
            for (int i = 0; i < 5; i++) {
                highscores[i] = Integer.parseInt(in.readLine());
            }
        } catch (IOException | NumberFormatException e) {
        }
    }

    public static void save(Context context) {
        // MODE_PRIVATE overwrites the whole file each time.
        try (Writer out = new OutputStreamWriter(context.openFileOutput(FILE, Context.MODE_PRIVATE))) {
            for (int i = 0; i < 5; i++) {
                out.write(highscores[i] + "\n");
            }
        } catch (IOException e) {
        }
    }

    //Puts the score in its place and drops the sixth
    public static void addScore(int score) {
        for (int i = 0; i < 5; i++) {
            // A strict comparison puts a tied score below the existing one. Example: {50, 40, 30,
            // 20, 10} with 35 becomes {50, 40, 35, 30, 20}; a score not above the fifth is
            // dropped.
            if (highscores[i] < score) {
                for (int j = 4; j > i; j--) {
                    highscores[j] = highscores[j - 1];
                }
                highscores[i] = score;
                break;
            }
        }
    }
}
