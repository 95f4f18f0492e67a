/*
 * Extends ListBoxAdapter and replaces its getView with a managed handler that produces the row
 * view for each position. The static block registers only that handler. The single constructor
 * activates the managed object when the instance is exactly this class.
 */
package velrilin;

public class ListBoxFixedItemCountMeasure
	extends velrilin.ListBoxAdapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the managed handlers for the native methods below with the Mono runtime.
	static {
		__md_methods = 
			"n_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"";
		mono.android.Runtime.register ("Seldaren.CompactForms.ListBoxFixedItemCountMeasure, Seldaren.CompactForms", ListBoxFixedItemCountMeasure.class, __md_methods);
	}


	public ListBoxFixedItemCountMeasure ()
	{
		super ();
		if (getClass () == ListBoxFixedItemCountMeasure.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ListBoxFixedItemCountMeasure, Seldaren.CompactForms", "", this, new java.lang.Object[] {  });
	}


	@Override
	public android.view.View getView (int position, android.view.View convertView, android.view.ViewGroup parent)
	{
		// convertView may be a recycled row to reuse, or null, and the managed code returns the
		// view to show for this position.
		return n_getView (position, convertView, parent);
	}

	private native android.view.View n_getView (int position, android.view.View convertView, android.view.ViewGroup parent);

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
