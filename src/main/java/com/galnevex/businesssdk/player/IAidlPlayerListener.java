package com.galnevex.businesssdk.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.galnevex.businesssdk.player.entity.Playable;

/**
 * Player events sent from PlayerService to its client. Written as a plain Java interface in the
 * shape of an AIDL one: the service runs in the app's own process, so only the local Stub exists.
 */
public interface IAidlPlayerListener extends IInterface {
    void onListCompletion() throws RemoteException;

    void onTrackBuffering(int percent) throws RemoteException;

    void onTrackChanged(Playable playable, boolean isLocalPlay) throws RemoteException;

    boolean onTrackCompletion() throws RemoteException;

    void onTrackPause() throws RemoteException;

    void onTrackProgress(int bufferPercent, int seconds) throws RemoteException;

    boolean onTrackStart() throws RemoteException;

    void onTrackStop() throws RemoteException;

    void onTrackStreamError(int what, int extra) throws RemoteException;

    abstract class Stub extends Binder implements IAidlPlayerListener {
        private static final String DESCRIPTOR = "com.galnevex.businesssdk.player.IAidlPlayerListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAidlPlayerListener asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAidlPlayerListener ? (IAidlPlayerListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
