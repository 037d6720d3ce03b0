package com.galnevex.businesssdk.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.galnevex.businesssdk.player.entity.Playable;

/** Checks a playable before it is prepared (rights, play URL) and answers through the callback. */
public interface IAIDLInterceptor extends IInterface {
    void process(Playable playable, IAIDLInterceptorCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IAIDLInterceptor {
        private static final String DESCRIPTOR = "com.galnevex.businesssdk.player.IAIDLInterceptor";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
