/*
 * Connects an app to a scanner service. Init binds to the service by package and action and
 * registers a receiver for scanned-code broadcasts, and the connection callback then stores the
 * remote interface and sets Ready. SendCommand and SendQuery go through that interface, and
 * SendQuery turns the asynchronous callback into a blocking call limited to one second. Disconnect
 * undoes what Init did, and finalize calls it. Init must run first, because context is set only
 * there.
 */
package com.seldaren.sunmi;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.sunmi.scanner.ICallBack;
import com.sunmi.scanner.IScanInterface;
import com.sunmi.scanner.entity.Entity;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class TheRealScannerInterface {
    private Context context;
    private BroadcastReceiver registeredReciever;
    /**
     * Set to true when the service connects; onServiceDisconnected clears scanService but leaves
     * this flag unchanged.
     */
    public Boolean Ready = false;

    private final static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static final String DATA = "data";

    private BroadcastReceiver innerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The scanned code arrives as a string extra under "data"; null and empty strings fall
            // into the branch that does nothing.
            String barcode = intent.getStringExtra(DATA);
            if(barcode == null || barcode.isEmpty()){
                // Nothing to do here
            } else {
                // Here, do what we need with barcode
            }
        }
    };

    @Override
    protected void finalize() throws Throwable
    {
        Log.d("SUNME", new StringBuilder().append("finalize: start")
                .append(String.format("theConnection==null? %b", theConnection == null))
                .append(String.format(" context==null? %b", context == null))
                .toString());

        Disconnect();
        super.finalize();
    }

    public void Disconnect()
    {
        // Unbinding needs the context stored by Init, so an instance whose Init never ran unbinds
        // nothing.
        if(theConnection !=null && context!=null) {
            Log.d("SUNME", "Disconnect internal: unbinding theConnection  in TheRealScannerInterface");
            context.unbindService(theConnection);
        }

        // Only the receiver recorded by registerReceiver is unregistered.
        if(registeredReciever!=null) {
            Log.d("SUNME", "Disconnect internal: unregistering reciever  in TheRealScannerInterface");
            context.unregisterReceiver(registeredReciever);
        }

    }

    IScanInterface scanService;

    ServiceConnection theConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("SCANINTERFACE", "unbinding");
            scanService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (this) {
                // Wraps the binder in the typed interface that SendCommand and SendQuery call.
                scanService = IScanInterface.Stub.asInterface(service);
                try {
                    Ready = true;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public void Init(Context context, BroadcastReceiver reciever){

        this.context = context;
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.scanner");
        intent.setAction("com.sunmi.scanner.IScanInterface");
        // BIND_AUTO_CREATE starts the service if it is not running; the connection arrives later
        // through theConnection, so Ready stays false until then.
        this.context.bindService(intent, theConnection, Context.BIND_AUTO_CREATE);

        registerReceiver(reciever);
    }

    private void registerReceiver(BroadcastReceiver reciever)
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_CODE_RECEIVED);

        // A null receiver falls back to innerReceiver, so a receiver is always registered and
        // recorded for Disconnect.
        if(reciever == null)
        {
            reciever = innerReceiver;
        }

        context.registerReceiver(reciever, filter);
        registeredReciever = reciever;

    }

    public void SendCommand(String command) throws Exception {
        // With no service bound this returns without sending or throwing; remote errors are
        // logged and rethrown.
        if (scanService != null) {
            if(!Ready) throw new Exception("Service not connected");
            try {
                scanService.sendCommand(command);
            }
            catch(Exception e)
            {
                log(String.format("error %s", e.getMessage()));
                throw e;
            }
        }
    }

    public Object SendQuery(String command) throws Exception {
        // Unlike SendCommand, this checks Ready before checking for the bound interface, so an
        // unconnected service throws here instead of returning null.
        if(!Ready) throw new Exception("Service not connected");
        if (scanService != null) {

            final QueryReturn ret = new QueryReturn();

            try {
                // The single permit is taken here so that the later tryAcquire blocks until one of
                // the callbacks releases it.
                final Semaphore sema = new Semaphore(1);
                sema.acquire();
                scanService.sendQuery(command, new ICallBack.Stub() {
                    @Override
                    public void onSuccess(Entity entity) throws RemoteException {
                        ret.config = entity.getBean();
                        ret.retKind = 1;
                        sema.release();
                    }

                    @Override
                    public void onFiled(int errorCode) throws RemoteException {
                        ret.ErrorMessage = String.format("errorCode %s", errorCode);
                        ret.retKind = 2;
                        sema.release();
                    }
                });
                // Waits at most 1000 ms. The result of tryAcquire is not checked, so after a
                // timeout retKind is still 0 and Result returns null.
                sema.tryAcquire(1000L, TimeUnit.MILLISECONDS);
                return ret.Result();
            }
            catch(InterruptedException e)
            {
                // An interrupted wait returns null without logging; any other failure is logged
                // and then also returns null.
                return null;
            }
            catch(Exception e) {
                log(String.format("error %s", e.getMessage()));
                return null;
            }
        }
        return  null;
    }


    /**
     * retKind 1 means success and yields config, 2 means failure and yields the error text, and 0
     * means no callback has arrived, which yields null.
     */
    class QueryReturn{
        int retKind;
        String ErrorMessage;
        Object config;
        Object Result()
        {
            if(retKind==1) return config;
            else
                if(retKind==2) return ErrorMessage;
                else return null;
        }
    }

    void log(String message)
    {
        Log.d("SCANINTERFACE", message);
    }

}
