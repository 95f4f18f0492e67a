/*
 * Java peer registered with the Mono runtime under a managed scanner type. Its method list is
 * empty, so no call on it is forwarded to managed code. Apart from activation, it only holds
 * references the runtime hands it.
 */
package crc64a4809b868a573a9d;

/**
 * Base peer of the managed barcode scanners. It overrides nothing.
 */
public class BarcodeScanner
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
			"";
	static {
		mono.android.Runtime.register ("Seldaren.Compact.Hardware.Scanners.BarcodeScanner, Seldaren.Compact.Hardware", BarcodeScanner.class, __md_methods);
	}


	public BarcodeScanner ()
	{
		super ();
		// Activation runs only when this exact class is constructed; for a subclass instance the
		// check fails and it is skipped here.
		if (getClass () == BarcodeScanner.class) {
			mono.android.TypeManager.Activate ("Seldaren.Compact.Hardware.Scanners.BarcodeScanner, Seldaren.Compact.Hardware", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Created on the first monodroidAddReference. Objects added stay reachable from this peer
	 * until monodroidClearReferences empties the list.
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
