/*
 * Creates sounds backed by one shared SoundPool, and music backed by AndroidMusic, both read from
 * the app's assets.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.LanveVel.C.ronaldo.Rolling.framework.Music;
import com.LanveVel.C.ronaldo.Rolling.framework.Sound;

import java.io.IOException;

public class AndroidAudio {
    final AssetManager assets;
    final SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // While this activity is in front, the volume keys adjust the music stream that all audio
        // here plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // Up to 20 sounds can play at once.
        this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    public Music newMusic(String fileName) {
        // The descriptor is closed once the AndroidMusic constructor has set its data source and
        // prepared.
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            return new AndroidMusic(descriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
    }

    public Sound newSound(String fileName) {
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            // SoundPool loads in the background, so a play call made before loading finishes makes
            // no sound.
            final int soundId = soundPool.load(descriptor, 0);
            return new Sound() {
                @Override
                public void play(float volume) {
                    // Both channels use the same volume, at priority 0, with no loop, at normal
                    // rate.
                    soundPool.play(soundId, volume, volume, 0, 0, 1);
                }
            };
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
