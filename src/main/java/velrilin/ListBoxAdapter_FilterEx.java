/*
 * An android.widget.Filter whose two steps both run in the managed peer: performFiltering builds
 * the FilterResults for a constraint, and publishResults hands them to the UI. Filter runs the
 * first step on a worker thread and the second on the UI thread, so managed code sees the same
 * constraint twice, once on each thread. The second constructor forwards a ListBoxAdapter to the
 * managed side.
 */
package velrilin;

public class ListBoxAdapter_FilterEx
	extends android.widget.Filter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the managed handlers for the native methods below with the Mono runtime.
	static {
		__md_methods = 
			"n_performFiltering:(Ljava/lang/CharSequence;)Landroid/widget/Filter$FilterResults;:GetPerformFiltering_Ljava_lang_CharSequence_Handler\n" +
			"n_publishResults:(Ljava/lang/CharSequence;Landroid/widget/Filter$FilterResults;)V:GetPublishResults_Ljava_lang_CharSequence_Landroid_widget_Filter_FilterResults_Handler\n" +
			"";
		// The managed name marks a nested type with a plus sign, which this Java class spells with
		// an underscore.
		mono.android.Runtime.register ("Seldaren.CompactForms.ListBoxAdapter+FilterEx, Seldaren.CompactForms", ListBoxAdapter_FilterEx.class, __md_methods);
	}


	public ListBoxAdapter_FilterEx ()
	{
		super ();
		if (getClass () == ListBoxAdapter_FilterEx.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ListBoxAdapter+FilterEx, Seldaren.CompactForms", "", this, new java.lang.Object[] {  });
	}


	public ListBoxAdapter_FilterEx (velrilin.ListBoxAdapter adapter)
	{
		super ();
		// The adapter reaches only the managed constructor; the Filter base takes no arguments.
		if (getClass () == ListBoxAdapter_FilterEx.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ListBoxAdapter+FilterEx, Seldaren.CompactForms", "Seldaren.CompactForms.ListBoxAdapter, Seldaren.CompactForms", this, new java.lang.Object[] { adapter });
	}


	@Override
	public android.widget.Filter.FilterResults performFiltering (java.lang.CharSequence constraint)
	{
		// Whatever FilterResults the managed side returns is later passed by Filter to
		// publishResults.
		return n_performFiltering (constraint);
	}

	private native android.widget.Filter.FilterResults n_performFiltering (java.lang.CharSequence constraint);


	@Override
	public void publishResults (java.lang.CharSequence constraint, android.widget.Filter.FilterResults results)
	{
		n_publishResults (constraint, results);
	}

	private native void n_publishResults (java.lang.CharSequence constraint, android.widget.Filter.FilterResults results);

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
