/*
 * Java peer of the managed launcher activity. It registers with the Mono runtime when the class
 * loads and activates its managed counterpart when constructed. It also holds the references the
 * runtime hands it.
 */
package velrilin;

/**
 * Launcher activity peer. It overrides nothing, so its lifecycle is the framework's.
 */
public class MainActivity
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the managed handlers for the native methods below with the Mono runtime.
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Seldaren.CompactForms.MainActivity, Seldaren.CompactForms", MainActivity.class, __md_methods);
	}


	public MainActivity ()
	{
		super ();
		// Activation runs only for an instance of exactly this class; a subclass instance skips it
		// here.
		if (getClass () == MainActivity.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.MainActivity, Seldaren.CompactForms", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Created on first use. Objects added stay reachable from this activity until
	 * monodroidClearReferences empties the list.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
