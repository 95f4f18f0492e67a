/*
 * Despite its name, this is an OnVisibilityChangedListener for a Material floating action button,
 * not a button. The button calls onShown or onHidden when it is shown or hidden, and both
 * callbacks pass straight to the managed peer. Registration happens once in the static block.
 * Either constructor then activates the managed object, and the String one forwards its name
 * argument.
 */
package velrilin;

public class FloatingActionButton
	extends com.google.android.material.floatingactionbutton.FloatingActionButton.OnVisibilityChangedListener
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the managed handlers for the native methods below with the Mono runtime.
	static {
		__md_methods = 
			"n_onHidden:(Lcom/google/android/material/floatingactionbutton/FloatingActionButton;)V:GetOnHidden_Lcom_google_android_material_floatingactionbutton_FloatingActionButton_Handler\n" +
			"n_onShown:(Lcom/google/android/material/floatingactionbutton/FloatingActionButton;)V:GetOnShown_Lcom_google_android_material_floatingactionbutton_FloatingActionButton_Handler\n" +
			"";
		mono.android.Runtime.register ("Seldaren.CompactForms.FloatingActionButton, Seldaren.CompactForms", FloatingActionButton.class, __md_methods);
	}


	public FloatingActionButton ()
	{
		super ();
		if (getClass () == FloatingActionButton.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.FloatingActionButton, Seldaren.CompactForms", "", this, new java.lang.Object[] {  });
	}


	public FloatingActionButton (java.lang.String name)
	{
		// The name goes only to the managed constructor; the listener base takes no such argument.
		super ();
		if (getClass () == FloatingActionButton.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.FloatingActionButton, Seldaren.CompactForms", "System.String, mscorlib", this, new java.lang.Object[] { name });
	}


	@Override
	public void onHidden (com.google.android.material.floatingactionbutton.FloatingActionButton button)
	{
		n_onHidden (button);
	}

	private native void n_onHidden (com.google.android.material.floatingactionbutton.FloatingActionButton button);


	@Override
	public void onShown (com.google.android.material.floatingactionbutton.FloatingActionButton button)
	{
		n_onShown (button);
	}

	private native void n_onShown (com.google.android.material.floatingactionbutton.FloatingActionButton button);

	/**
	 * Created lazily on the first added reference, so an instance never given one holds no list.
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
