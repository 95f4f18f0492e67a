/*
 * An Android Service that forwards each lifecycle callback to a native method bound by the Mono
 * for Android runtime. The static block registers the class with the method table in __md_methods.
 * The constructor activates the matching managed object only when the instance is exactly this
 * class and not a subclass. The reference list lets the runtime attach objects to this instance
 * until it clears them.
 */
package com.seldaren.MobileSMARTSv3;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MSMonitorService extends Service implements IGCUserPeer {
    /**
     * Each newline-ended entry gives a native method name, its JNI signature and a handler name,
     * separated by colons.
     */
    public static final String __md_methods = "n_onCreate:()V:GetOnCreateHandler\nn_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\nn_onStartCommand:(Landroid/content/Intent;II)I:GetOnStartCommand_Landroid_content_Intent_IIHandler\nn_onDestroy:()V:GetOnDestroyHandler\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Seldaren.Warehouse.Compact.Services.MSMonitorService, Seldaren.Compact.Core",
                MSMonitorService.class, __md_methods);
    }

    public MSMonitorService() {
        if (getClass () == MSMonitorService.class) {
            TypeManager.Activate("Seldaren.Warehouse.Compact.Services.MSMonitorService, Seldaren.Compact.Core", "",
                    this, new Object[0]);
        }
    }

    @Override
    public void onCreate() {
        n_onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return n_onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return n_onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        n_onDestroy();
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // The list is created on first use, so an instance that never receives a reference
        // allocates none.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        // Clearing empties the list but keeps it for later additions; if nothing was ever added,
        // nothing happens.
        ArrayList refList = this.refList;
        if (refList != null) {
            refList.clear();
        }
    }

    private native IBinder n_onBind(Intent intent);

    private native void n_onCreate();

    private native void n_onDestroy();

    private native int n_onStartCommand(Intent intent, int flags, int startId);
}
