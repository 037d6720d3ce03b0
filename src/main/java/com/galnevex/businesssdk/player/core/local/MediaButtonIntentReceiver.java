/*
 * Turns media-button broadcasts and the audio-becoming-noisy broadcast into command strings sent
 * through CommandFactory. A noisy-audio broadcast always pauses. A key event maps to toggle, play,
 * pause, next, previous or stop, and other keys are ignored.
 */
package com.galnevex.businesssdk.player.core.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.galnevex.businesssdk.player.command.CommandFactory;

/** Headset and media keys, and audio becoming noisy (headphones unplugged): turned into player commands. */
public class MediaButtonIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored, so the getAction and getParcelableExtra calls below never see
        // one.
        if (intent == null) return;
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            CommandFactory.getInstance(context).sendCommand("com.fmxos.player.pause");
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Acting only on key-up sends one command per press, although both down and up events
        // arrive.
        if (event == null || event.getAction() != KeyEvent.ACTION_UP) return;
        String command;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            // A single wired-headset button press toggles playback, like the play/pause key.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                command = "com.fmxos.player.toggle";
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                command = "com.fmxos.player.play";
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                command = "com.fmxos.player.pause";
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                command = "com.fmxos.player.next";
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                command = "com.fmxos.player.pre";
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                command = "com.fmxos.player.stop";
                break;
            // Keys not listed send nothing.
            default:
                return;
        }
        CommandFactory.getInstance(context).sendCommand(command);
    }
}
