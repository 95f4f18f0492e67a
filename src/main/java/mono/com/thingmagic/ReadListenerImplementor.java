/*
 * Forwards each tag read, together with the reader that produced it, from the ReadListener
 * interface to a native method bound to a .NET handler. The static block registers the binding
 * when the class loads, and constructing this exact class activates the managed peer.
 */
package mono.com.thingmagic;

public class ReadListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.thingmagic.ReadListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_tagRead:(Lcom/thingmagic/Reader;Lcom/thingmagic/TagReadData;)V:GetTagRead_Lcom_thingmagic_Reader_Lcom_thingmagic_TagReadData_Handler:Com.Thingmagic.IReadListenerInvoker, HoneywellRFIDBindingLib\n" +
			"";
		mono.android.Runtime.register ("Com.Thingmagic.IReadListenerImplementor, HoneywellRFIDBindingLib", ReadListenerImplementor.class, __md_methods);
	}


	public ReadListenerImplementor ()
	{
		super ();
		if (getClass () == ReadListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Thingmagic.IReadListenerImplementor, HoneywellRFIDBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void tagRead (com.thingmagic.Reader p0, com.thingmagic.TagReadData p1)
	{
		n_tagRead (p0, p1);
	}

	private native void n_tagRead (com.thingmagic.Reader p0, com.thingmagic.TagReadData p1);

	private java.util.ArrayList refList;
	/**
	 * The list is only ever emptied by clearing, never trimmed, so repeated additions of the same
	 * object are kept as duplicates.
	 */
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
