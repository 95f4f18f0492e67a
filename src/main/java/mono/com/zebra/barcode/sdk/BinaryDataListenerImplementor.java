/*
 * Forwards binary data events to managed code. The static block registers one native callback with
 * the Mono runtime, the constructor activates the managed peer for a direct instance, and
 * onBinaryDataReceived passes its event argument unchanged to the native method.
 */
package mono.com.zebra.barcode.sdk;

public class BinaryDataListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.zebra.barcode.sdk.BinaryDataListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// A single newline-terminated entry giving the native method name, JNI signature, handler
		// name and managed invoker type with its assembly.
		__md_methods = 
			"" +
			"n_onBinaryDataReceived:(Lcom/zebra/barcode/sdk/BinaryDataEventArgs;)V:GetOnBinaryDataReceived_Lcom_zebra_barcode_sdk_BinaryDataEventArgs_Handler:Com.Zebra.Barcode.Sdk.IBinaryDataListenerInvoker, ZebraRfid3Bindings\n" +
			"";
		mono.android.Runtime.register ("Com.Zebra.Barcode.Sdk.IBinaryDataListenerImplementor, ZebraRfid3Bindings", BinaryDataListenerImplementor.class, __md_methods);
	}


	public BinaryDataListenerImplementor ()
	{
		super ();
		if (getClass () == BinaryDataListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zebra.Barcode.Sdk.IBinaryDataListenerImplementor, ZebraRfid3Bindings", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onBinaryDataReceived (com.zebra.barcode.sdk.BinaryDataEventArgs p0)
	{
		n_onBinaryDataReceived (p0);
	}

	private native void n_onBinaryDataReceived (com.zebra.barcode.sdk.BinaryDataEventArgs p0);

	/**
	 * Lazily allocated on the first added reference and kept, though emptied, after clearing.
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
