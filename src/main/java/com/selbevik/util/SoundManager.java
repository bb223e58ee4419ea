package com.selbevik.util;

import android.media.AudioManager;
import android.media.SoundPool;

import com.selbevik.MyApplication;
import com.selbevik.R;

/**
 * Plays the card sounds. Index N is the Nth RadioButton of the settings' sound group and plays
 * R.raw.card_sound_N.
 */
public class SoundManager {

    private static final int[] SOUNDS = {R.raw.card_sound_0, R.raw.card_sound_1, R.raw.card_sound_2, R.raw.card_sound_3};

    private static SoundManager instance;

    public static synchronized SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    private final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    private final int[] soundIds = new int[SOUNDS.length];
    private int currentStreamId;
    private boolean enabled = true;

    private SoundManager() {
        for (int i = 0; i < SOUNDS.length; i++) {
            soundIds[i] = soundPool.load(MyApplication.getContext(), SOUNDS[i], 1);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void playIfEnabled(int index) {
        if (enabled) {
            play(index);
        }
    }

    /**
     * Stops what is playing and plays the sound, whether sound is on or not: the settings screen
     * lets the user hear a sound before choosing it.
     */
    public void restartAndPlay(int index) {
        stopCurrent();
        play(index);
    }

    public void stopCurrent() {
        if (currentStreamId != 0) {
            soundPool.stop(currentStreamId);
            currentStreamId = 0;
        }
    }

    public void pause() {
        soundPool.autoPause();
    }

    public void resume() {
        soundPool.autoResume();
    }

    private void play(int index) {
        if (index >= 0 && index < soundIds.length) {
            currentStreamId = soundPool.play(soundIds[index], 1f, 1f, 1, 0, 1f);
        }
    }
}
