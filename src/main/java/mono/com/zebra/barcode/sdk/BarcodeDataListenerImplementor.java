/*
 * Lets a managed handler receive barcode data events. The static initializer registers the single
 * native callback with the Mono runtime, the constructor activates the managed peer, and
 * onBarcodeDataReceived hands its event argument unchanged to that native method.
 */
package mono.com.zebra.barcode.sdk;

public class BarcodeDataListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.zebra.barcode.sdk.BarcodeDataListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"" +
			"n_onBarcodeDataReceived:(Lcom/zebra/barcode/sdk/BarcodeDataEventArgs;)V:GetOnBarcodeDataReceived_Lcom_zebra_barcode_sdk_BarcodeDataEventArgs_Handler:Com.Zebra.Barcode.Sdk.IBarcodeDataListenerInvoker, ZebraRfid3Bindings\n" +
			"";
		mono.android.Runtime.register ("Com.Zebra.Barcode.Sdk.IBarcodeDataListenerImplementor, ZebraRfid3Bindings", BarcodeDataListenerImplementor.class, __md_methods);
	}


	public BarcodeDataListenerImplementor ()
	{
		super ();
		// Activation runs only when this exact class is constructed, not for a subclass.
		if (getClass () == BarcodeDataListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zebra.Barcode.Sdk.IBarcodeDataListenerImplementor, ZebraRfid3Bindings", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onBarcodeDataReceived (com.zebra.barcode.sdk.BarcodeDataEventArgs p0)
	{
		n_onBarcodeDataReceived (p0);
	}

	private native void n_onBarcodeDataReceived (com.zebra.barcode.sdk.BarcodeDataEventArgs p0);

	/**
	 * Created on the first monodroidAddReference call; clearing empties it but keeps the list
	 * object.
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
