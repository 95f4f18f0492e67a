/*
 * Passes status events, typed only as Object, from the module's StatusEventListener to a native
 * method bound to a .NET handler through the static registration. The Java side does no checking
 * or conversion, so null or any object type goes through as it is.
 */
package mono.com.silionmodule;

public class StatusEventListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.silionmodule.StatusEventListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_StatusCatch:(Ljava/lang/Object;)V:GetStatusCatch_Ljava_lang_Object_Handler:Com.Silionmodule.IStatusEventListenerInvoker, HoneywellRFIDBindingLib\n" +
			"";
		mono.android.Runtime.register ("Com.Silionmodule.IStatusEventListenerImplementor, HoneywellRFIDBindingLib", StatusEventListenerImplementor.class, __md_methods);
	}


	public StatusEventListenerImplementor ()
	{
		super ();
		if (getClass () == StatusEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Silionmodule.IStatusEventListenerImplementor, HoneywellRFIDBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void StatusCatch (java.lang.Object p0)
	{
		n_StatusCatch (p0);
	}

	private native void n_StatusCatch (java.lang.Object p0);

	/**
	 * Created on first use; it holds objects the runtime adds, so they stay reachable while this
	 * listener lives.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
