/*
 * Starts PlayerService with an Intent whose action names the command, through a process-wide
 * singleton built once by double-checked locking on a volatile field.
 */
package com.galnevex.businesssdk.player.command;

import android.content.Context;
import android.content.Intent;

import com.galnevex.businesssdk.player.core.local.PlayerService;
import com.galnevex.businesssdk.utils.Logger;

/** Sends transport commands (com.fmxos.player.*) to PlayerService, which carries them out. */
public final class CommandFactory {
    private static volatile CommandFactory instance;
    private final Context context;

    private CommandFactory(Context context) {
        // The application context keeps the singleton from holding on to the caller's Activity.
        this.context = context.getApplicationContext();
    }

    public static CommandFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (CommandFactory.class) {
                if (instance == null) instance = new CommandFactory(context);
            }
        }
        return instance;
    }

    public void sendCommand(String action) {
        try {
            // startService can throw, for example IllegalStateException when a background app
            // starts a service on newer Android; the command is then logged and dropped.
            context.startService(new Intent(context, PlayerService.class).setAction(action));
        } catch (Exception e) {
            Logger.e("CommandFactory", "sendCommand failed: " + action, e);
        }
    }
}
