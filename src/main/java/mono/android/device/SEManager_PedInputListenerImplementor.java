package mono.android.device;

import android.device.SEManager;

public class SEManager_PedInputListenerImplementor
	implements
		mono.android.IGCUserPeer,
SEManager.PedInputListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onChanged:(II[B)V:GetOnChanged_IIarrayBHandler:Android.Device.SEManager/IPedInputListenerInvoker, UrovoRFIDBindingLib\n" +
			"";
		// register reads __md_methods, so the assignment just above must come first. The static
		// block runs once, at class initialization, before any constructor can run.
		mono.android.Runtime.register ("Android.Device.SEManager+IPedInputListenerImplementor, UrovoRFIDBindingLib", SEManager_PedInputListenerImplementor.class, __md_methods);
	}


	public SEManager_PedInputListenerImplementor ()
	{
		super ();
		if (getClass () == SEManager_PedInputListenerImplementor.class)
			mono.android.TypeManager.Activate ("Android.Device.SEManager+IPedInputListenerImplementor, UrovoRFIDBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void onChanged (int p0, int p1, byte[] p2)
	{
		n_onChanged (p0, p1, p2);
	}

	private native void n_onChanged (int p0, int p1, byte[] p2);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so an instance that never receives a reference allocates
		// none.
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
