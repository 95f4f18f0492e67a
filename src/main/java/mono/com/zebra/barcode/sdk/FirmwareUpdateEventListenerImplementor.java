/*
 * Delivers firmware update events to managed code. Loading the class registers its one native
 * callback with the Mono runtime, the constructor activates the managed peer, and
 * onFirmwareUpdateEventReceived forwards its event argument unchanged to that native method.
 */
package mono.com.zebra.barcode.sdk;

public class FirmwareUpdateEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.zebra.barcode.sdk.FirmwareUpdateEventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"" +
			"n_onFirmwareUpdateEventReceived:(Lcom/zebra/barcode/sdk/FirmwareUpdateEventArgs;)V:GetOnFirmwareUpdateEventReceived_Lcom_zebra_barcode_sdk_FirmwareUpdateEventArgs_Handler:Com.Zebra.Barcode.Sdk.IFirmwareUpdateEventListenerInvoker, ZebraRfid3Bindings\n" +
			"";
		mono.android.Runtime.register ("Com.Zebra.Barcode.Sdk.IFirmwareUpdateEventListenerImplementor, ZebraRfid3Bindings", FirmwareUpdateEventListenerImplementor.class, __md_methods);
	}


	public FirmwareUpdateEventListenerImplementor ()
	{
		super ();
		// Compared by exact class, so a subclass instance skips activation here.
		if (getClass () == FirmwareUpdateEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zebra.Barcode.Sdk.IFirmwareUpdateEventListenerImplementor, ZebraRfid3Bindings", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onFirmwareUpdateEventReceived (com.zebra.barcode.sdk.FirmwareUpdateEventArgs p0)
	{
		n_onFirmwareUpdateEventReceived (p0);
	}

	private native void n_onFirmwareUpdateEventReceived (com.zebra.barcode.sdk.FirmwareUpdateEventArgs p0);

	/**
	 * Holds objects passed to monodroidAddReference, keeping them reachable from this Java object
	 * until monodroidClearReferences empties the list; the list is created on first use.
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
