/*
 * A RecyclerView adapter whose item count, stable ids, view holder creation and binding are all
 * answered by the managed peer. RecyclerView asks getItemCount for the range of positions and
 * calls onCreateViewHolder for a new holder of a view type. It then calls onBindViewHolder to fill
 * that holder for a position from 0 to count minus 1. Each call crosses to managed code unchanged.
 */
package velrilin;

public class ListBoxAdapterRecycler
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the managed handlers for the native methods below with the Mono runtime.
	static {
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_getItemId:(I)J:GetGetItemId_IHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"";
		mono.android.Runtime.register ("Seldaren.CompactForms.ListBoxAdapterRecycler, Seldaren.CompactForms", ListBoxAdapterRecycler.class, __md_methods);
	}


	public ListBoxAdapterRecycler ()
	{
		super ();
		// Only the parameterless constructor exists, so activation passes an empty type list and
		// no arguments.
		if (getClass () == ListBoxAdapterRecycler.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ListBoxAdapterRecycler, Seldaren.CompactForms", "", this, new java.lang.Object[] {  });
	}


	@Override
	public int getItemCount ()
	{
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	@Override
	public long getItemId (int position)
	{
		// The long returned here is the item's id; the base adapter only relies on it when stable
		// ids are turned on.
		return n_getItemId (position);
	}

	private native long n_getItemId (int position);


	@Override
	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);


	@Override
	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);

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
