/*
 * Hands each array of tag read data from the module's DataListener straight to a native method,
 * whose binding to a .NET handler the static block registers. Instances activate their managed
 * counterpart on construction.
 */
package mono.com.silionmodule;

public class DataListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.silionmodule.DataListener
{
	public static final String __md_methods;
	static {
		// The entry holds the native name, the JNI signature, the handler and the invoker type;
		// "([Lcom/silionmodule/TagReadData;)V" means one TagReadData array in and nothing
		// returned.
		__md_methods = 
			"n_ReadData:([Lcom/silionmodule/TagReadData;)V:GetReadData_arrayLcom_silionmodule_TagReadData_Handler:Com.Silionmodule.IDataListenerInvoker, HoneywellRFIDBindingLib\n" +
			"";
		mono.android.Runtime.register ("Com.Silionmodule.IDataListenerImplementor, HoneywellRFIDBindingLib", DataListenerImplementor.class, __md_methods);
	}


	public DataListenerImplementor ()
	{
		super ();
		if (getClass () == DataListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Silionmodule.IDataListenerImplementor, HoneywellRFIDBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void ReadData (com.silionmodule.TagReadData[] p0)
	{
		n_ReadData (p0);
	}

	private native void n_ReadData (com.silionmodule.TagReadData[] p0);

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
