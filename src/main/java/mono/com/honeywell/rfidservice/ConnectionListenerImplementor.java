/*
 * Exposes ConnectionListener to a managed peer. onConnected and onDisconnected each pass their
 * Object argument straight to a matching native method. Both methods are listed in the table that
 * is registered at class load. The constructor creates the managed peer only for this exact class.
 */
package mono.com.honeywell.rfidservice;

import com.honeywell.rfidservice.ConnectionListener;

public class ConnectionListenerImplementor
	implements
		mono.android.IGCUserPeer,
ConnectionListener
{
	public static final String __md_methods;
	static {
		// There are two entries, one per callback. Each native name is the Java method name
		// prefixed with n_.
		__md_methods = 
			"n_onConnected:(Ljava/lang/Object;)V:GetOnConnected_Ljava_lang_Object_Handler:Com.Honeywell.Rfidservice.IConnectionListenerInvoker, HoneywellRFIDBindingLib\n" +
			"n_onDisconnected:(Ljava/lang/Object;)V:GetOnDisconnected_Ljava_lang_Object_Handler:Com.Honeywell.Rfidservice.IConnectionListenerInvoker, HoneywellRFIDBindingLib\n" +
			"";
		mono.android.Runtime.register ("Com.Honeywell.Rfidservice.IConnectionListenerImplementor, HoneywellRFIDBindingLib", ConnectionListenerImplementor.class, __md_methods);
	}


	public ConnectionListenerImplementor ()
	{
		super ();
		if (getClass () == ConnectionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Honeywell.Rfidservice.IConnectionListenerImplementor, HoneywellRFIDBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void onConnected (java.lang.Object p0)
	{
		n_onConnected (p0);
	}

	private native void n_onConnected (java.lang.Object p0);


	public void onDisconnected (java.lang.Object p0)
	{
		n_onDisconnected (p0);
	}

	private native void n_onDisconnected (java.lang.Object p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Lazy creation means the list exists only once some reference has been added.
		if (refList == null)
			refList = new java.util.ArrayList ();
		// ArrayList accepts duplicates and nulls, so adding the same object twice stores it twice
		// until monodroidClearReferences runs.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}

}
