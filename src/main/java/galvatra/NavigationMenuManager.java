/*
 * Listener for item selection in a material NavigationView, with its behavior in managed code. The
 * static block registers onNavigationItemSelected against the listener invoker type, so Java calls
 * reach the managed handler. The two argument-taking constructors differ only by a DrawerLayout.
 * Each one passes its arguments to the managed constructor whose parameter types are listed,
 * colon-separated, in its activation signature. That list and the object array must keep the same
 * order and count.
 */
package galvatra;

public class NavigationMenuManager
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
{
/** @hide */
	public static final String __md_methods = 
			"n_onNavigationItemSelected:(Landroid/view/MenuItem;)Z:GetOnNavigationItemSelected_Landroid_view_MenuItem_Handler:Google.Android.Material.Navigation.NavigationView/IOnNavigationItemSelectedListenerInvoker, Xamarin.Google.Android.Material\n" +
			"";
	static {
		mono.android.Runtime.register ("Seldaren.CompactForms.ActionBar.NavigationMenuManager, Seldaren.CompactForms", NavigationMenuManager.class, __md_methods);
	}


	public NavigationMenuManager ()
	{
		super ();
		if (getClass () == NavigationMenuManager.class) {
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ActionBar.NavigationMenuManager, Seldaren.CompactForms", "", this, new java.lang.Object[] {  });
		}
	}


	public NavigationMenuManager (velrilin.MainActivity activity, com.google.android.material.navigation.NavigationView navigationView, int value)
	{
		super ();
		// A subclass skips this activation and leaves its own constructor to create the matching
		// managed peer.
		if (getClass () == NavigationMenuManager.class) {
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ActionBar.NavigationMenuManager, Seldaren.CompactForms", "Seldaren.CompactForms.MainActivity, Seldaren.CompactForms:Google.Android.Material.Navigation.NavigationView, Xamarin.Google.Android.Material:System.Int32, mscorlib", this, new java.lang.Object[] { activity, navigationView, value });
		}
	}


	public NavigationMenuManager (velrilin.MainActivity activity, com.google.android.material.navigation.NavigationView navigationView, androidx.drawerlayout.widget.DrawerLayout drawerLayout, int value)
	{
		super ();
		if (getClass () == NavigationMenuManager.class) {
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ActionBar.NavigationMenuManager, Seldaren.CompactForms", "Seldaren.CompactForms.MainActivity, Seldaren.CompactForms:Google.Android.Material.Navigation.NavigationView, Xamarin.Google.Android.Material:AndroidX.DrawerLayout.Widget.DrawerLayout, Xamarin.AndroidX.DrawerLayout:System.Int32, mscorlib", this, new java.lang.Object[] { activity, navigationView, drawerLayout, value });
		}
	}


	@Override
	public boolean onNavigationItemSelected (android.view.MenuItem item)
	{
		// The boolean goes back to NavigationView: true displays the item as selected, and false
		// leaves the selection unchanged.
		return n_onNavigationItemSelected (item);
	}

	private native boolean n_onNavigationItemSelected (android.view.MenuItem item);

	/**
	 * Keeps objects the runtime attaches reachable from Java. It stays null until the first add.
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
