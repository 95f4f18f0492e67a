/*
 * Forwards the UHF work-state flag from the Java listener interface to a native method registered
 * with the Mono runtime, which dispatches it to the named .NET invoker. The constructor creates
 * the managed peer, and the reference list keeps added objects reachable from this Java object.
 */
package mono.com.rscja.scanner;

public class OnUhfWorkStateListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.rscja.scanner.OnUhfWorkStateListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_uhfWorkState:(Z)V:GetUhfWorkState_ZHandler:Com.Rscja.Scanner.IOnUhfWorkStateListenerInvoker, ChainwayAPIBindingLib\n" +
			"";
		mono.android.Runtime.register ("Com.Rscja.Scanner.IOnUhfWorkStateListenerImplementor, ChainwayAPIBindingLib", OnUhfWorkStateListenerImplementor.class, __md_methods);
	}


	public OnUhfWorkStateListenerImplementor ()
	{
		super ();
		if (getClass () == OnUhfWorkStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Rscja.Scanner.IOnUhfWorkStateListenerImplementor, ChainwayAPIBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void uhfWorkState (boolean p0)
	{
		n_uhfWorkState (p0);
	}

	private native void n_uhfWorkState (boolean p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing leaves the list allocated for reuse, and does nothing if no reference was ever
	 * added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
