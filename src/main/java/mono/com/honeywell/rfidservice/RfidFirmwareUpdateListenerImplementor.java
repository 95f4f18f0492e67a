/*
 * Forwards firmware-update progress and its two terminal outcomes, failure and completion, to a
 * managed peer. onProgressChanged passes its int on. onUpdateFailed and onUpdateFinished carry no
 * data. All three callbacks are registered at class load and reach native code only through the
 * managed peer that the constructor activates.
 */
package mono.com.honeywell.rfidservice;

import com.honeywell.rfidservice.RfidFirmwareUpdateListener;

public class RfidFirmwareUpdateListenerImplementor
	implements
		mono.android.IGCUserPeer,
RfidFirmwareUpdateListener
{
	public static final String __md_methods;
	static {
		// The ()V signature marks a method with no parameters that returns void, matching
		// onUpdateFailed and onUpdateFinished. (I)V takes the progress int.
		__md_methods = 
			"n_onProgressChanged:(I)V:GetOnProgressChanged_IHandler:Com.Honeywell.Rfidservice.IRfidFirmwareUpdateListenerInvoker, HoneywellRFIDBindingLib\n" +
			"n_onUpdateFailed:()V:GetOnUpdateFailedHandler:Com.Honeywell.Rfidservice.IRfidFirmwareUpdateListenerInvoker, HoneywellRFIDBindingLib\n" +
			"n_onUpdateFinished:()V:GetOnUpdateFinishedHandler:Com.Honeywell.Rfidservice.IRfidFirmwareUpdateListenerInvoker, HoneywellRFIDBindingLib\n" +
			"";
		mono.android.Runtime.register ("Com.Honeywell.Rfidservice.IRfidFirmwareUpdateListenerImplementor, HoneywellRFIDBindingLib", RfidFirmwareUpdateListenerImplementor.class, __md_methods);
	}


	public RfidFirmwareUpdateListenerImplementor ()
	{
		super ();
		if (getClass () == RfidFirmwareUpdateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Honeywell.Rfidservice.IRfidFirmwareUpdateListenerImplementor, HoneywellRFIDBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void onProgressChanged (int p0)
	{
		// The progress value is forwarded without range checks, so any int the caller supplies
		// reaches managed code.
		n_onProgressChanged (p0);
	}

	private native void n_onProgressChanged (int p0);


	public void onUpdateFailed ()
	{
		n_onUpdateFailed ();
	}

	private native void n_onUpdateFailed ();


	public void onUpdateFinished ()
	{
		n_onUpdateFinished ();
	}

	private native void n_onUpdateFinished ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is allocated only on the first add.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Calling this before any add is a no-op, because refList is still null.
		if (refList != null)
			refList.clear ();
	}

}
