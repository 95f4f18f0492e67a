/*
 * Java peer of a managed list adapter. Each BaseAdapter callback the list view makes is forwarded
 * to a native method that the Mono runtime binds to managed code. The peer also holds the
 * references the runtime hands it. The registration in the static block runs at class
 * initialization, before any instance exists.
 */
package velrilin;

/**
 * List adapter whose count, items, ids and views all come from managed code.
 */
public class ListBoxAdapter
	extends android.widget.BaseAdapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the managed handlers for the native methods below with the Mono runtime.
	static {
		// Each entry gives a native method name, its JNI signature and the managed handler getter,
		// separated by colons and ending in a newline. The signatures match the native
		// declarations below.
		__md_methods = 
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\n" +
			"n_getItemId:(I)J:GetGetItemId_IHandler\n" +
			"n_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"";
		mono.android.Runtime.register ("Seldaren.CompactForms.ListBoxAdapter, Seldaren.CompactForms", ListBoxAdapter.class, __md_methods);
	}


	public ListBoxAdapter ()
	{
		super ();
		// Activate runs only for an instance of exactly this class; a subclass instance skips it
		// here.
		if (getClass () == ListBoxAdapter.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ListBoxAdapter, Seldaren.CompactForms", "", this, new java.lang.Object[] {  });
	}


	@Override
	public int getCount ()
	{
		// The view calls this to size the list. Positions passed to the other methods run from 0
		// to this count minus 1.
		return n_getCount ();
	}

	private native int n_getCount ();


	@Override
	public java.lang.Object getItem (int position)
	{
		return n_getItem (position);
	}

	private native java.lang.Object n_getItem (int position);


	@Override
	public long getItemId (int position)
	{
		return n_getItemId (position);
	}

	private native long n_getItemId (int position);


	@Override
	public android.view.View getView (int position, android.view.View convertView, android.view.ViewGroup parent)
	{
		// convertView is a recycled row that the managed side may reuse, or null when there is
		// none.
		return n_getView (position, convertView, parent);
	}

	private native android.view.View n_getView (int position, android.view.View convertView, android.view.ViewGroup parent);

	/**
	 * Created on first use. Objects added stay reachable from this peer until
	 * monodroidClearReferences empties the list.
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
