/*
 * Connects the MaxqManager.PedInputListener callback to a managed .NET peer. Loading the class
 * registers its native method table. The constructor activates the managed object. onChanged then
 * hands its two ints and byte array, unchanged, to the native n_onChanged. The reference list
 * keeps other Java objects reachable from this instance for as long as the managed side needs
 * them.
 */
package mono.android.device;

import android.device.MaxqManager;

public class MaxqManager_PedInputListenerImplementor
	implements
		mono.android.IGCUserPeer,
MaxqManager.PedInputListener
{
	public static final String __md_methods;
	static {
		// Each table entry is colon-separated: the native method name, its JNI signature, the
		// managed handler getter, and the managed invoker type with its assembly. Entries end in a
		// newline, and the list ends with an empty string.
		__md_methods = 
			"n_onChanged:(II[B)V:GetOnChanged_IIarrayBHandler:Android.Device.MaxqManager/IPedInputListenerInvoker, UrovoRFIDBindingLib\n" +
			"";
		mono.android.Runtime.register ("Android.Device.MaxqManager+IPedInputListenerImplementor, UrovoRFIDBindingLib", MaxqManager_PedInputListenerImplementor.class, __md_methods);
	}


	public MaxqManager_PedInputListenerImplementor ()
	{
		super ();
		if (getClass () == MaxqManager_PedInputListenerImplementor.class)
			mono.android.TypeManager.Activate ("Android.Device.MaxqManager+IPedInputListenerImplementor, UrovoRFIDBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void onChanged (int p0, int p1, byte[] p2)
	{
		n_onChanged (p0, p1, p2);
	}

	private native void n_onChanged (int p0, int p1, byte[] p2);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}

}
