/*
 * Broadcast receiver whose Java side only hands delivered intents to managed code. The static
 * block registers one entry, n_onReceive, pairing its JNI signature with a handler name so that
 * onReceive calls reach the managed handler. The second constructor passes the scanner instance to
 * the managed constructor whose parameter type is named in its activation string.
 */
package cyrolio;

public class Sunmi_Default_Intent_Based_ScannerResultReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
	static {
		mono.android.Runtime.register ("Seldaren.Compact.Hardware.Sunmi.Scanners.Sunmi_Default_Intent_Based+ScannerResultReceiver, Seldaren.Compact.Hardware", Sunmi_Default_Intent_Based_ScannerResultReceiver.class, __md_methods);
	}


	public Sunmi_Default_Intent_Based_ScannerResultReceiver ()
	{
		super ();
		// This check keeps a subclass from activating this managed type in place of its own.
		if (getClass () == Sunmi_Default_Intent_Based_ScannerResultReceiver.class) {
			mono.android.TypeManager.Activate ("Seldaren.Compact.Hardware.Sunmi.Scanners.Sunmi_Default_Intent_Based+ScannerResultReceiver, Seldaren.Compact.Hardware", "", this, new java.lang.Object[] {  });
		}
	}


	public Sunmi_Default_Intent_Based_ScannerResultReceiver (cyrolio.Sunmi_Default_Intent_Based scanner)
	{
		super ();
		if (getClass () == Sunmi_Default_Intent_Based_ScannerResultReceiver.class) {
			mono.android.TypeManager.Activate ("Seldaren.Compact.Hardware.Sunmi.Scanners.Sunmi_Default_Intent_Based+ScannerResultReceiver, Seldaren.Compact.Hardware", "Seldaren.Compact.Hardware.Sunmi.Scanners.Sunmi_Default_Intent_Based, Seldaren.Compact.Hardware", this, new java.lang.Object[] { scanner });
		}
	}


	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		// Context and intent are passed to the native method unchanged.
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	/**
	 * Holds objects the runtime attaches to this receiver so they stay reachable from Java until
	 * monodroidClearReferences empties the list. The list is created only on the first add.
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
