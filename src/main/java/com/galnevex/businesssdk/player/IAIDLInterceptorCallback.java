package com.galnevex.businesssdk.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.galnevex.businesssdk.player.entity.Playable;

/** Answer of a play interceptor: go on with a (possibly updated) playable, or stop with a code. */
public interface IAIDLInterceptorCallback extends IInterface {
    void onProcessIng() throws RemoteException;

    void onInterrupt(int code) throws RemoteException;

    void onContinue(Playable playable) throws RemoteException;

    abstract class Stub extends Binder implements IAIDLInterceptorCallback {
        private static final String DESCRIPTOR = "com.galnevex.businesssdk.player.IAIDLInterceptorCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
