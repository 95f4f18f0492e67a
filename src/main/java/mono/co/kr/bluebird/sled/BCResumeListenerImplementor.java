/*
 * Bridges BCResumeListener to a managed peer. Its single callback, onCompleted, passes its int
 * result straight to the native n_onCompleted. Registration happens at class load, and activation
 * happens at construction.
 */
package mono.co.kr.bluebird.sled;

import co.kr.bluebird.sled.BCResumeListener;

public class BCResumeListenerImplementor
	implements
		mono.android.IGCUserPeer,
BCResumeListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCompleted:(I)V:GetOnCompleted_IHandler:CO.KR.Bluebird.Sled.IBCResumeListenerInvoker, BluebirdRfidBinding\n" +
			"";
		mono.android.Runtime.register ("CO.KR.Bluebird.Sled.IBCResumeListenerImplementor, BluebirdRfidBinding", BCResumeListenerImplementor.class, __md_methods);
	}


	public BCResumeListenerImplementor ()
	{
		super ();
		// Only a direct instance of this exact class activates a managed object here. For a
		// subclass, getClass differs, and this constructor performs no activation.
		if (getClass () == BCResumeListenerImplementor.class)
			mono.android.TypeManager.Activate ("CO.KR.Bluebird.Sled.IBCResumeListenerImplementor, BluebirdRfidBinding", "", this, new java.lang.Object[] {  });
	}


	public void onCompleted (int p0)
	{
		n_onCompleted (p0);
	}

	private native void n_onCompleted (int p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Empties the list but keeps it allocated. Before the first add, refList is null and this
		// call does nothing.
		if (refList != null)
			refList.clear ();
	}

}
