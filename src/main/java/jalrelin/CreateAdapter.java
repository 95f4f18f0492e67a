/*
 * Implements CreateListener by forwarding both callbacks to managed handlers registered in the
 * static block. onCreate passes on the created object and onError passes on a message. The
 * no-argument constructor is the only way to build one from Java.
 */
package jalrelin;

public class CreateAdapter
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.honeywell.osservice.sdk.CreateListener
{
/** @hide */
	public static final String __md_methods = 
			"n_onCreate:(Ljava/lang/Object;)V:GetOnCreate_Ljava_lang_Object_Handler:Com.Honeywell.Osservice.Sdk.ICreateListenerInvoker, Droid.OS\n" +
			"n_onError:(Ljava/lang/String;)V:GetOnError_Ljava_lang_String_Handler:Com.Honeywell.Osservice.Sdk.ICreateListenerInvoker, Droid.OS\n" +
			"";
	static {
		mono.android.Runtime.register ("Honeywell.AIDC.Droid.OS.CreateAdapter, Droid.OS", CreateAdapter.class, __md_methods);
	}


	public CreateAdapter ()
	{
		super ();
		if (getClass () == CreateAdapter.class) {
			mono.android.TypeManager.Activate ("Honeywell.AIDC.Droid.OS.CreateAdapter, Droid.OS", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public void onCreate (java.lang.Object obj)
	{
		// The object arrives typed as Object and is passed on without a cast.
		n_onCreate (obj);
	}

	private native void n_onCreate (java.lang.Object obj);


	@Override
	public void onError (java.lang.String message)
	{
		n_onError (message);
	}

	private native void n_onError (java.lang.String message);

	/**
	 * Stays null until the runtime first attaches an object to keep reachable.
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
