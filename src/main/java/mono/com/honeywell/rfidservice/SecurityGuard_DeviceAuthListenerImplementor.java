/*
 * Hands the result of SecurityGuard's device authentication to managed code. onAuthFinish forwards
 * its boolean directly to the native n_onAuthFinish. Registration in the static block must finish
 * before a constructed instance can activate its managed peer.
 */
package mono.com.honeywell.rfidservice;

import com.honeywell.rfidservice.SecurityGuard;

public class SecurityGuard_DeviceAuthListenerImplementor
	implements
		mono.android.IGCUserPeer,
SecurityGuard.DeviceAuthListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onAuthFinish:(Z)V:GetOnAuthFinish_ZHandler:Com.Honeywell.Rfidservice.SecurityGuard/IDeviceAuthListenerInvoker, HoneywellRFIDBindingLib\n" +
			"";
		// In the managed type name, + separates SecurityGuard from its nested listener type, while
		// the invoker entry in the table writes the same nesting with /.
		mono.android.Runtime.register ("Com.Honeywell.Rfidservice.SecurityGuard+IDeviceAuthListenerImplementor, HoneywellRFIDBindingLib", SecurityGuard_DeviceAuthListenerImplementor.class, __md_methods);
	}


	public SecurityGuard_DeviceAuthListenerImplementor ()
	{
		super ();
		// Activation runs only when the concrete class is this one.
		if (getClass () == SecurityGuard_DeviceAuthListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Honeywell.Rfidservice.SecurityGuard+IDeviceAuthListenerImplementor, HoneywellRFIDBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void onAuthFinish (boolean p0)
	{
		n_onAuthFinish (p0);
	}

	private native void n_onAuthFinish (boolean p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list allocated. Before any add, refList is null and nothing happens.
		if (refList != null)
			refList.clear ();
	}

}
