/*
 * Lets managed code receive the two outcomes of CreateListener. onCreate forwards the created
 * object, and onError forwards the error text. Each is passed unchanged to its native counterpart.
 * The static block registers both native methods before any instance exists, and the constructor
 * then activates the managed peer.
 */
package mono.com.honeywell.osservice.sdk;

import com.honeywell.osservice.sdk.CreateListener;

public class CreateListenerImplementor
	implements
		mono.android.IGCUserPeer,
CreateListener
{
	public static final String __md_methods;
	static {
		// (Ljava/lang/Object;)V describes a method taking one Object and returning void, which
		// matches onCreate. (Ljava/lang/String;)V matches onError.
		__md_methods = 
			"n_onCreate:(Ljava/lang/Object;)V:GetOnCreate_Ljava_lang_Object_Handler:Com.Honeywell.Osservice.Sdk.ICreateListenerInvoker, Droid.OS\n" +
			"n_onError:(Ljava/lang/String;)V:GetOnError_Ljava_lang_String_Handler:Com.Honeywell.Osservice.Sdk.ICreateListenerInvoker, Droid.OS\n" +
			"";
		mono.android.Runtime.register ("Com.Honeywell.Osservice.Sdk.ICreateListenerImplementor, Droid.OS", CreateListenerImplementor.class, __md_methods);
	}


	public CreateListenerImplementor ()
	{
		super ();
		// Activation passes an empty constructor signature and no arguments, so the managed peer
		// is built through its parameterless constructor.
		if (getClass () == CreateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Honeywell.Osservice.Sdk.ICreateListenerImplementor, Droid.OS", "", this, new java.lang.Object[] {  });
	}


	public void onCreate (java.lang.Object p0)
	{
		n_onCreate (p0);
	}

	private native void n_onCreate (java.lang.Object p0);


	public void onError (java.lang.String p0)
	{
		n_onError (p0);
	}

	private native void n_onError (java.lang.String p0);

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
