/*
 * Delivers each scan data collection from the scanner's DataListener to a native method, which the
 * static block binds to a .NET invoker before use. Constructing the class directly also creates
 * its managed peer, so registration has to come first, and the static initializer makes sure it
 * does.
 */
package mono.com.symbol.scanning;

public class Scanner_DataListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.symbol.scanning.Scanner.DataListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onData:(Lcom/symbol/scanning/ScanDataCollection;)V:GetOnData_Lcom_symbol_scanning_ScanDataCollection_Handler:Com.Symbol.Scanning.Scanner/IDataListenerInvoker, ZebraMediatekBindings\n" +
			"";
		// The registered name has to match the .NET type, so renaming either side breaks the link.
		mono.android.Runtime.register ("Com.Symbol.Scanning.Scanner+IDataListenerImplementor, ZebraMediatekBindings", Scanner_DataListenerImplementor.class, __md_methods);
	}


	public Scanner_DataListenerImplementor ()
	{
		super ();
		if (getClass () == Scanner_DataListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Symbol.Scanning.Scanner+IDataListenerImplementor, ZebraMediatekBindings", "", this, new java.lang.Object[] {  });
	}


	public void onData (com.symbol.scanning.ScanDataCollection p0)
	{
		n_onData (p0);
	}

	private native void n_onData (com.symbol.scanning.ScanDataCollection p0);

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
