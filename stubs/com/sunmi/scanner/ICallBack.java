// Stand-in for the Sunmi scanner service's AIDL callback ICallBack: in-process binding only.
package com.sunmi.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.sunmi.scanner.entity.Entity;

public interface ICallBack extends IInterface {
    void onSuccess(Entity entity) throws RemoteException;

    /** Named as the service names it. */
    void onFiled(int errorCode) throws RemoteException;

    /**
     * The caller implements this and passes it to sendQuery. There is no proxy or Parcel
     * marshalling: only a binder from the same process is served.
     */
    abstract class Stub extends Binder implements ICallBack {
        public static final String DESCRIPTOR = "com.sunmi.scanner.ICallBack";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local interface behind {@code obj}, or null (also for a binder of another process). */
        public static ICallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICallBack ? (ICallBack) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
