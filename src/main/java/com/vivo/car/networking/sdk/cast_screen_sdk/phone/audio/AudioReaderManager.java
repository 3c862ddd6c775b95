/*
 * Keeps the live AudioReader instances, one per combination of audio config, buffer size and
 * channel id, and routes their events to the cast screen manager. startReader parses the config
 * and starts a reader on the given pipe unless a live reader with the same key already exists.
 * stopReader and stopAllReaders stop readers and drop them from the list. All readers share
 * mListener, which looks up the manager afresh on each event. Every access to mReaders holds its
 * lock.
 */
package com.vivo.car.networking.sdk.cast_screen_sdk.phone.audio;

import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.vivo.car.networking.sdk.CarLinkSDK;
import com.vivo.car.networking.sdk.bean.AudioConfig;
import com.vivo.car.networking.sdk.cast_screen_sdk.AbsCastScreenManager;
import com.vivo.car.networking.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AudioReaderManager {
    private static final String TAG = "AudioReaderManager";
    /**
     * A reader whose loop has ended stays in this list until startReader replaces it or a stop
     * call removes it.
     */
    private final List<AudioReader> mReaders = new ArrayList<>();

    // audio type 3 is voice TTS, 4 is voice navigation, anything else is plain audio
    private AudioReadListener mListener = new AudioReadListener() {
        // Runs on the reader's worker thread for every frame. If no cast screen manager is set,
        // the frame is logged and dropped. Any exception is caught here, so the reader's loop
        // keeps going. Only the general audio call is passed the type; the type 3 and type 4 calls
        // are not.
        @Override
        public void onRead(byte[] buffer, AudioConfig audioConfig) {
            try {
                AbsCastScreenManager displayManager = CarLinkSDK.getInstance().getCastScreenManager();
                if (displayManager == null) {
                    LogUtil.e(TAG, audioConfig.getAudioTypeName() + " onRead castScreenManager is null.");
                    return;
                }
                int audioType = audioConfig.getAudioType();
                if (audioType == 3) {
                    displayManager.onReceiveVoiceTts(buffer, audioConfig.getSampleRateInHz(), audioConfig.getChannelConfig(), audioConfig.getAudioFormat());
                } else if (audioType == 4) {
                    displayManager.onReceiveVoiceNavigation(buffer, audioConfig.getSampleRateInHz(), audioConfig.getChannelConfig(), audioConfig.getAudioFormat());
                } else {
                    displayManager.onReceiveAudio(buffer, audioConfig.getSampleRateInHz(), audioConfig.getChannelConfig(), audioConfig.getAudioFormat(), audioConfig.getAudioType());
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "onRead() " + audioConfig, e);
            }
        }

        // End events use the same routing; without a manager the end is only logged.
        @Override
        public void onReadEnd(AudioConfig audioConfig) {
            try {
                AbsCastScreenManager displayManager = CarLinkSDK.getInstance().getCastScreenManager();
                if (displayManager == null) {
                    LogUtil.e(TAG, audioConfig.getAudioTypeName() + " onReadEnd castScreenManager is null. ");
                    return;
                }

                LogUtil.d(TAG, audioConfig.getAudioTypeName() + " onReadEnd");
                if (audioConfig.getAudioType() == 3) {
                    displayManager.onVoiceTtsEnd(audioConfig.getSampleRateInHz(), audioConfig.getChannelConfig(), audioConfig.getAudioFormat());
                } else if (audioConfig.getAudioType() == 4) {
                    displayManager.onVoiceNavitationEnd(audioConfig.getSampleRateInHz(), audioConfig.getChannelConfig(), audioConfig.getAudioFormat());
                } else {
                    displayManager.onReceiveAudioEnd(audioConfig.getSampleRateInHz(), audioConfig.getChannelConfig(), audioConfig.getAudioFormat(), audioConfig.getAudioType());
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "onReadEnd() " + audioConfig, e);
            }
        }

        // Start events use the same routing. Because AudioReader sends one start before the first
        // frame of a burst, the manager sees a start, then frames, then an end for each burst.
        @Override
        public void onReadStart(AudioConfig audioConfig) {
            try {
                AbsCastScreenManager displayManager = CarLinkSDK.getInstance().getCastScreenManager();
                if (displayManager == null) {
                    LogUtil.e(TAG, audioConfig.getAudioTypeName() + " onReadStart castScreenManager is null.");
                    return;
                }

                LogUtil.d(TAG, audioConfig.getAudioTypeName() + " onReadStart");
                if (audioConfig.getAudioType() == 3) {
                    displayManager.onVoiceTtsStart(audioConfig.getSampleRateInHz(), audioConfig.getChannelConfig(), audioConfig.getAudioFormat());
                } else if (audioConfig.getAudioType() == 4) {
                    displayManager.onVoiceNavitationStart(audioConfig.getSampleRateInHz(), audioConfig.getChannelConfig(), audioConfig.getAudioFormat());
                } else {
                    displayManager.onReceiveAudioStart(audioConfig.getSampleRateInHz(), audioConfig.getChannelConfig(), audioConfig.getAudioFormat(), audioConfig.getAudioType());
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "onReadStart() " + audioConfig, e);
            }
        }
    };

    /**
     * Scans linearly, matching config by equals, buffer size by value and channel id with
     * TextUtils.equals, so two null ids match. Returns the first match or null. Its lock is
     * reentrant, so callers already holding mReaders can call it.
     */
    private AudioReader getReader(AudioConfig audioConfig, int bufferSize, String channelId) {
        synchronized (mReaders) {
            for (AudioReader reader : mReaders) {
                if (Objects.equals(reader.getAudioConfig(), audioConfig) && reader.getBufferSize() == bufferSize
                        && TextUtils.equals(reader.getChannelId(), channelId)) {
                    return reader;
                }
            }
            return null;
        }
    }

    /**
     * Returns silently when fromJson gives null. If a live reader with the same key exists, it is
     * kept and readerFd is not used. Otherwise a dead match is removed (remove(null) does nothing
     * when nothing matched), and a new reader starts reading readerFd at once.
     */
    public void startReader(ParcelFileDescriptor readerFd, String audioInfo, int bufferSize, String channelId) {
        AudioConfig audioConfig = AudioConfig.fromJson(audioInfo);
        if (audioConfig == null) {
            return;
        }
        LogUtil.d(TAG, "startReader " + audioInfo + ", channelId=" + channelId);
        AudioReader reader;
        synchronized (mReaders) {
            reader = getReader(audioConfig, bufferSize, channelId);
            if (reader == null || !reader.isAlive()) {
                mReaders.remove(reader);
                reader = new AudioReader(readerFd, audioConfig, bufferSize, mListener, channelId);
                mReaders.add(reader);
            }
        }
    }

    /**
     * The list is cleared at once, but each reader stops only at its next loop check. Their final
     * end events can therefore still arrive after this method returns.
     */
    public void stopAllReaders() {
        synchronized (mReaders) {
            for (AudioReader reader : mReaders) {
                reader.stop();
            }
            mReaders.clear();
        }
    }

    /**
     * Stops and removes only the first matching reader. Nothing happens if the config cannot be
     * parsed or no reader matches.
     */
    public void stopReader(String audioInfo, int bufferSize, String channelId) {
        AudioConfig audioConfig = AudioConfig.fromJson(audioInfo);
        if (audioConfig == null) {
            return;
        }
        LogUtil.d(TAG, "stopReader " + audioInfo + ", channelId=" + channelId);
        synchronized (mReaders) {
            AudioReader findReader = getReader(audioConfig, bufferSize, channelId);
            if (findReader != null) {
                findReader.stop();
                mReaders.remove(findReader);
            }
        }
    }

}
