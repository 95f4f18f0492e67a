/*
 * Carries all five EventListener callbacks into managed code. These are device connect and
 * disconnect, reader creation, trigger press, and trigger-mode change. Each public method forwards
 * its arguments unchanged to a private native n_ method. The managed side can only receive these
 * calls after the static block has registered the table, which covers all five methods. The
 * constructor links each new instance to its managed peer.
 */
package mono.com.honeywell.rfidservice;

import com.honeywell.rfidservice.EventListener;

public class EventListenerImplementor
	implements
		mono.android.IGCUserPeer,
EventListener
{
	public static final String __md_methods;
	static {
		// In the onReaderCreated entry, (ZLcom/honeywell/rfidservice/rfid/RfidReader;)V reads as a
		// boolean followed by a RfidReader, returning void. Z alone, as in onRfidTriggered, means
		// a single boolean. Each signature must match its native declaration below, or the binding
		// will not resolve.
		__md_methods = 
			"n_onDeviceConnected:(Ljava/lang/Object;)V:GetOnDeviceConnected_Ljava_lang_Object_Handler:Com.Honeywell.Rfidservice.IEventListenerInvoker, HoneywellRFIDBindingLib\n" +
			"n_onDeviceDisconnected:(Ljava/lang/Object;)V:GetOnDeviceDisconnected_Ljava_lang_Object_Handler:Com.Honeywell.Rfidservice.IEventListenerInvoker, HoneywellRFIDBindingLib\n" +
			"n_onReaderCreated:(ZLcom/honeywell/rfidservice/rfid/RfidReader;)V:GetOnReaderCreated_ZLcom_honeywell_rfidservice_rfid_RfidReader_Handler:Com.Honeywell.Rfidservice.IEventListenerInvoker, HoneywellRFIDBindingLib\n" +
			"n_onRfidTriggered:(Z)V:GetOnRfidTriggered_ZHandler:Com.Honeywell.Rfidservice.IEventListenerInvoker, HoneywellRFIDBindingLib\n" +
			"n_onTriggerModeSwitched:(Lcom/honeywell/rfidservice/TriggerMode;)V:GetOnTriggerModeSwitched_Lcom_honeywell_rfidservice_TriggerMode_Handler:Com.Honeywell.Rfidservice.IEventListenerInvoker, HoneywellRFIDBindingLib\n" +
			"";
		mono.android.Runtime.register ("Com.Honeywell.Rfidservice.IEventListenerImplementor, HoneywellRFIDBindingLib", EventListenerImplementor.class, __md_methods);
	}


	public EventListenerImplementor ()
	{
		super ();
		// The comparison is against this class exactly, so subclasses skip this activation.
		if (getClass () == EventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Honeywell.Rfidservice.IEventListenerImplementor, HoneywellRFIDBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void onDeviceConnected (java.lang.Object p0)
	{
		n_onDeviceConnected (p0);
	}

	private native void n_onDeviceConnected (java.lang.Object p0);


	public void onDeviceDisconnected (java.lang.Object p0)
	{
		n_onDeviceDisconnected (p0);
	}

	private native void n_onDeviceDisconnected (java.lang.Object p0);


	public void onReaderCreated (boolean p0, com.honeywell.rfidservice.rfid.RfidReader p1)
	{
		// Both the flag and the reader reach managed code exactly as received, with no null check
		// on the reader.
		n_onReaderCreated (p0, p1);
	}

	private native void n_onReaderCreated (boolean p0, com.honeywell.rfidservice.rfid.RfidReader p1);


	public void onRfidTriggered (boolean p0)
	{
		n_onRfidTriggered (p0);
	}

	private native void n_onRfidTriggered (boolean p0);


	public void onTriggerModeSwitched (com.honeywell.rfidservice.TriggerMode p0)
	{
		n_onTriggerModeSwitched (p0);
	}

	private native void n_onTriggerModeSwitched (com.honeywell.rfidservice.TriggerMode p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Objects added here stay strongly reachable from this Java instance until they are
		// cleared.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing drops every held reference at once but keeps the empty list for later adds.
		if (refList != null)
			refList.clear ();
	}

}
