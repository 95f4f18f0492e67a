/*
 * Passes scanner status data from the StatusListener interface to a native method that the Mono
 * runtime links to a .NET handler. The static block does that linking once when the class loads,
 * and the constructor activates the managed peer for direct instances.
 */
package mono.com.symbol.scanning;

public class Scanner_StatusListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.symbol.scanning.Scanner.StatusListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onStatus:(Lcom/symbol/scanning/StatusData;)V:GetOnStatus_Lcom_symbol_scanning_StatusData_Handler:Com.Symbol.Scanning.Scanner/IStatusListenerInvoker, ZebraMediatekBindings\n" +
			"";
		mono.android.Runtime.register ("Com.Symbol.Scanning.Scanner+IStatusListenerImplementor, ZebraMediatekBindings", Scanner_StatusListenerImplementor.class, __md_methods);
	}


	public Scanner_StatusListenerImplementor ()
	{
		super ();
		// The empty signature string and the empty argument array select the managed no-argument
		// constructor for activation.
		if (getClass () == Scanner_StatusListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Symbol.Scanning.Scanner+IStatusListenerImplementor, ZebraMediatekBindings", "", this, new java.lang.Object[] {  });
	}


	public void onStatus (com.symbol.scanning.StatusData p0)
	{
		n_onStatus (p0);
	}

	private native void n_onStatus (com.symbol.scanning.StatusData p0);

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
