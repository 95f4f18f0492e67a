/*
 * Passes transport messages, made of a flag, a byte array and an int, to a native method linked to
 * a .NET handler by the static registration. The constructor activates the managed peer, and the
 * reference list keeps runtime-added objects reachable.
 */
package mono.com.thingmagic;

public class TransportListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.thingmagic.TransportListener
{
	public static final String __md_methods;
	static {
		// The signature "(Z[BI)V" means a boolean, a byte array and an int in and nothing
		// returned, matching message below.
		__md_methods = 
			"n_message:(Z[BI)V:GetMessage_ZarrayBIHandler:Com.Thingmagic.ITransportListenerInvoker, HoneywellRFIDBindingLib\n" +
			"";
		mono.android.Runtime.register ("Com.Thingmagic.ITransportListenerImplementor, HoneywellRFIDBindingLib", TransportListenerImplementor.class, __md_methods);
	}


	public TransportListenerImplementor ()
	{
		super ();
		if (getClass () == TransportListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Thingmagic.ITransportListenerImplementor, HoneywellRFIDBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void message (boolean p0, byte[] p1, int p2)
	{
		n_message (p0, p1, p2);
	}

	private native void n_message (boolean p0, byte[] p1, int p2);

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
