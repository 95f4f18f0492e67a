/*
 * Java peer for a managed scanner type that extends the class it inherits from. The static block
 * registers it with the Mono runtime under that managed name with an empty method list, so this
 * class forwards no calls of its own and all behavior comes from the superclass.
 */
package cyrolio;

public class Sunmi_Default_Intent_Based
	extends crc64a4809b868a573a9d.BarcodeScanner
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
			"";
	static {
		mono.android.Runtime.register ("Seldaren.Compact.Hardware.Sunmi.Scanners.Sunmi_Default_Intent_Based, Seldaren.Compact.Hardware", Sunmi_Default_Intent_Based.class, __md_methods);
	}


	public Sunmi_Default_Intent_Based ()
	{
		super ();
		// Only an instance of exactly this class activates the managed peer here, so a subclass
		// can create its own peer instead.
		if (getClass () == Sunmi_Default_Intent_Based.class) {
			mono.android.TypeManager.Activate ("Seldaren.Compact.Hardware.Sunmi.Scanners.Sunmi_Default_Intent_Based, Seldaren.Compact.Hardware", "", this, new java.lang.Object[] {  });
		}
	}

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
