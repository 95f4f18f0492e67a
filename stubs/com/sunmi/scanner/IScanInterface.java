// Stand-in for the Sunmi scanner service's AIDL interface IScanInterface: in-process binding only.
package com.sunmi.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IScanInterface extends IInterface {
    void sendCommand(String command) throws RemoteException;

    void sendQuery(String command, ICallBack callBack) throws RemoteException;

    /**
     * A service implements this; the binder it hands out answers queryLocalInterface with itself.
     * There is no proxy or Parcel marshalling: only a binder from the same process is served.
     */
    abstract class Stub extends Binder implements IScanInterface {
        public static final String DESCRIPTOR = "com.sunmi.scanner.IScanInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local interface behind {@code obj}, or null (also for a binder of another process). */
        public static IScanInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IScanInterface ? (IScanInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
