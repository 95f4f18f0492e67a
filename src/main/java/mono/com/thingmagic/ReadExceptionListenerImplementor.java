/*
 * Reports read errors from the reader. Each callback carries the reader and its exception, and it
 * goes unchanged to a native method tied to a .NET handler through the static registration. The
 * constructor activates the managed peer only for direct instances, and the reference list keeps
 * objects the runtime adds until they are cleared.
 */
package mono.com.thingmagic;

public class ReadExceptionListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.thingmagic.ReadExceptionListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_tagReadException:(Lcom/thingmagic/Reader;Lcom/thingmagic/ReaderException;)V:GetTagReadException_Lcom_thingmagic_Reader_Lcom_thingmagic_ReaderException_Handler:Com.Thingmagic.IReadExceptionListenerInvoker, HoneywellRFIDBindingLib\n" +
			"";
		mono.android.Runtime.register ("Com.Thingmagic.IReadExceptionListenerImplementor, HoneywellRFIDBindingLib", ReadExceptionListenerImplementor.class, __md_methods);
	}


	public ReadExceptionListenerImplementor ()
	{
		super ();
		if (getClass () == ReadExceptionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Thingmagic.IReadExceptionListenerImplementor, HoneywellRFIDBindingLib", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The arguments keep their order, which matches the (Reader, ReaderException) signature in the
	 * method table.
	 */
	public void tagReadException (com.thingmagic.Reader p0, com.thingmagic.ReaderException p1)
	{
		n_tagReadException (p0, p1);
	}

	private native void n_tagReadException (com.thingmagic.Reader p0, com.thingmagic.ReaderException p1);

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
