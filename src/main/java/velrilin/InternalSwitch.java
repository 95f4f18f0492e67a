/*
 * A SwitchCompat whose touch handling is delegated to the managed peer, which returns whether it
 * consumed each MotionEvent. The static block registers that single handler. The three
 * constructors match the platform ones and activate the managed object only for exact instances of
 * this class.
 */
package velrilin;

public class InternalSwitch
	extends androidx.appcompat.widget.SwitchCompat
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the managed handlers for the native methods below with the Mono runtime.
	static {
		__md_methods = 
			"n_onTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnTouchEvent_Landroid_view_MotionEvent_Handler\n" +
			"";
		mono.android.Runtime.register ("Seldaren.CompactForms.InternalSwitch, Seldaren.CompactForms", InternalSwitch.class, __md_methods);
	}


	public InternalSwitch (android.content.Context context)
	{
		super (context);
		if (getClass () == InternalSwitch.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.InternalSwitch, Seldaren.CompactForms", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public InternalSwitch (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == InternalSwitch.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.InternalSwitch, Seldaren.CompactForms", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public InternalSwitch (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == InternalSwitch.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.InternalSwitch, Seldaren.CompactForms", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	@Override
	public boolean onTouchEvent (android.view.MotionEvent event)
	{
		// This override does not call SwitchCompat's own onTouchEvent, so any toggling by touch
		// depends on what the managed handler does.
		return n_onTouchEvent (event);
	}

	private native boolean n_onTouchEvent (android.view.MotionEvent event);

	/**
	 * Holds objects handed in by monodroidAddReference; duplicates are kept, and clearing empties
	 * the list without discarding it.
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
		// A no-op before the first added reference, since the list is still null then.
		if (refList != null)
			refList.clear ();
	}
}
