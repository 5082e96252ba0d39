/*
 * Plays one asset track through a MediaPlayer that is prepared synchronously in its constructor.
 * The prepared flag records whether start can be called directly.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.LanveVel.C.ronaldo.Rolling.framework.Music;

import java.io.IOException;

//A stopped MediaPlayer must be prepared again before it plays
public class AndroidMusic implements Music {
    final MediaPlayer mediaPlayer = new MediaPlayer();
    boolean prepared;

    AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        mediaPlayer.prepare();
        prepared = true;
    }

    @Override
    public void play() {
        // Calling play while the track is playing does nothing.
        if (mediaPlayer.isPlaying()) {
            return;
        }
        try {
            if (!prepared) {
                mediaPlayer.prepare();
                prepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            // A failed prepare becomes an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
        // Clearing the flag makes the next play prepare again.
        prepared = false;
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }
}
