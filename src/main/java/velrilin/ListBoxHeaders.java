/*
 * A LinearLayout that overrides no view methods, so all its work lies in pairing each instance
 * with a managed peer. Its four constructors mirror the LinearLayout ones, and each activates the
 * managed object with the same arguments when the instance is exactly this class.
 */
package velrilin;

public class ListBoxHeaders
	extends android.widget.LinearLayout
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers this peer type with the Mono runtime; it has no native method handlers.
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Seldaren.CompactForms.ListBoxHeaders, Seldaren.CompactForms", ListBoxHeaders.class, __md_methods);
	}


	public ListBoxHeaders (android.content.Context context)
	{
		super (context);
		if (getClass () == ListBoxHeaders.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ListBoxHeaders, Seldaren.CompactForms", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public ListBoxHeaders (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == ListBoxHeaders.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ListBoxHeaders, Seldaren.CompactForms", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public ListBoxHeaders (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == ListBoxHeaders.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ListBoxHeaders, Seldaren.CompactForms", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public ListBoxHeaders (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		// With four arguments the type list has four colon-separated entries, and the two int
		// styles are each named System.Int32.
		if (getClass () == ListBoxHeaders.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ListBoxHeaders, Seldaren.CompactForms", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
	}

	/**
	 * Keeps the added objects reachable from this view until monodroidClearReferences runs.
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
		// Clearing keeps the list object, so later adds reuse it.
		if (refList != null)
			refList.clear ();
	}
}
