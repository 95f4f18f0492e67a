// Stand-in for the Sunmi scanner service on the device: keeps its settings, answers queries, broadcasts scanned codes.
package com.sunmi.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.sunmi.scanner.entity.Entity;

import java.util.HashMap;
import java.util.Map;

/** The binder the service hands to a client that binds to it; it broadcasts through the given context. */
public class ScannerService extends IScanInterface.Stub {
    public static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    /** The error code for a query of a key that no command has set. */
    public static final int UNKNOWN_KEY = 1;

    private final Context context;
    private final Map<String, String> settings = new HashMap<>();

    public ScannerService(Context context) {
        this.context = context;
    }

    /** Keeps a "key=value" setting. */
    @Override
    public void sendCommand(String command) {
        int equals = command.indexOf('=');
        if (equals > 0) {
            settings.put(command.substring(0, equals), command.substring(equals + 1));
        }
    }

    /** Answers with the value kept under {@code command}, or fails with UNKNOWN_KEY. */
    @Override
    public void sendQuery(String command, ICallBack callBack) throws RemoteException {
        if (settings.containsKey(command)) {
            callBack.onSuccess(new Entity(settings.get(command)));
        } else {
            callBack.onFiled(UNKNOWN_KEY);
        }
    }

    /** Broadcasts a scanned code as the device does. */
    public void scan(String code) {
        context.sendBroadcast(new Intent(ACTION_DATA_CODE_RECEIVED).putExtra("data", code));
    }
}
