/*
 * Routes four scanner watcher events (appeared, connected, disappeared, disconnected) to managed
 * code. Loading the class registers one native method per event with the Mono runtime, and the
 * constructor activates the managed peer. Each listener method passes its event argument unchanged
 * to the native method of the same name with an n_ prefix. Objects added through
 * monodroidAddReference stay in a lazily created list until monodroidClearReferences empties it.
 */
package mono.com.zebra.barcode.sdk;

public class BarcodeScannerWatcherEventsListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.zebra.barcode.sdk.BarcodeScannerWatcherEventsListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Holds four newline-terminated entries, one per native method below, each giving the
		// method name, its JNI signature, the handler name and the managed invoker type with its
		// assembly; the string passed to register lists exactly the native methods this class
		// declares.
		__md_methods = 
			"" +
			"n_onScannerAppeared:(Lcom/zebra/barcode/sdk/ScannerAppearedEventArgs;)V:GetOnScannerAppeared_Lcom_zebra_barcode_sdk_ScannerAppearedEventArgs_Handler:Com.Zebra.Barcode.Sdk.IBarcodeScannerWatcherEventsListenerInvoker, ZebraRfid3Bindings\n" +
			"n_onScannerConnected:(Lcom/zebra/barcode/sdk/ScannerConnectedEventArgs;)V:GetOnScannerConnected_Lcom_zebra_barcode_sdk_ScannerConnectedEventArgs_Handler:Com.Zebra.Barcode.Sdk.IBarcodeScannerWatcherEventsListenerInvoker, ZebraRfid3Bindings\n" +
			"n_onScannerDisappeared:(Lcom/zebra/barcode/sdk/ScannerDisappearedEventArgs;)V:GetOnScannerDisappeared_Lcom_zebra_barcode_sdk_ScannerDisappearedEventArgs_Handler:Com.Zebra.Barcode.Sdk.IBarcodeScannerWatcherEventsListenerInvoker, ZebraRfid3Bindings\n" +
			"n_onScannerDisconnected:(Lcom/zebra/barcode/sdk/ScannerDisconnectedEventArgs;)V:GetOnScannerDisconnected_Lcom_zebra_barcode_sdk_ScannerDisconnectedEventArgs_Handler:Com.Zebra.Barcode.Sdk.IBarcodeScannerWatcherEventsListenerInvoker, ZebraRfid3Bindings\n" +
			"";
		mono.android.Runtime.register ("Com.Zebra.Barcode.Sdk.IBarcodeScannerWatcherEventsListenerImplementor, ZebraRfid3Bindings", BarcodeScannerWatcherEventsListenerImplementor.class, __md_methods);
	}


	public BarcodeScannerWatcherEventsListenerImplementor ()
	{
		super ();
		// A subclass instance fails this exact-class test and skips activation here.
		if (getClass () == BarcodeScannerWatcherEventsListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zebra.Barcode.Sdk.IBarcodeScannerWatcherEventsListenerImplementor, ZebraRfid3Bindings", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onScannerAppeared (com.zebra.barcode.sdk.ScannerAppearedEventArgs p0)
	{
		n_onScannerAppeared (p0);
	}

	private native void n_onScannerAppeared (com.zebra.barcode.sdk.ScannerAppearedEventArgs p0);


	@Override
	public void onScannerConnected (com.zebra.barcode.sdk.ScannerConnectedEventArgs p0)
	{
		n_onScannerConnected (p0);
	}

	private native void n_onScannerConnected (com.zebra.barcode.sdk.ScannerConnectedEventArgs p0);


	@Override
	public void onScannerDisappeared (com.zebra.barcode.sdk.ScannerDisappearedEventArgs p0)
	{
		n_onScannerDisappeared (p0);
	}

	private native void n_onScannerDisappeared (com.zebra.barcode.sdk.ScannerDisappearedEventArgs p0);


	@Override
	public void onScannerDisconnected (com.zebra.barcode.sdk.ScannerDisconnectedEventArgs p0)
	{
		n_onScannerDisconnected (p0);
	}

	private native void n_onScannerDisconnected (com.zebra.barcode.sdk.ScannerDisconnectedEventArgs p0);

	/**
	 * Null until the first reference is added; monodroidClearReferences only empties an existing
	 * list and does nothing when it was never created.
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
