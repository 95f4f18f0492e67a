/*
 * A ScrollView that forwards both touch interception and touch handling to a managed .NET peer
 * through native methods, so managed code decides whether to take a gesture from its children and
 * whether it consumed the event. The handlers are registered once when the class loads. Each
 * constructor builds the platform view, then activates the managed counterpart with the same
 * arguments. The reference list keeps objects reachable from the Java side until the runtime
 * clears it.
 */
package velrilin;

public class CustomScrollView
	extends android.widget.ScrollView
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the managed handlers for the native methods below with the Mono runtime.
	static {
		// Each newline-terminated entry reads native name, JNI signature, handler getter;
		// (Landroid/view/MotionEvent;)Z means one MotionEvent argument and a boolean result.
		__md_methods = 
			"n_onInterceptTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnInterceptTouchEvent_Landroid_view_MotionEvent_Handler\n" +
			"n_onTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnTouchEvent_Landroid_view_MotionEvent_Handler\n" +
			"";
		mono.android.Runtime.register ("Seldaren.CompactForms.CustomScrollView, Seldaren.CompactForms", CustomScrollView.class, __md_methods);
	}


	public CustomScrollView (android.content.Context context)
	{
		super (context);
		// The check skips activation when a subclass is being built, so only an exact
		// CustomScrollView activates here.
		if (getClass () == CustomScrollView.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.CustomScrollView, Seldaren.CompactForms", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public CustomScrollView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == CustomScrollView.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.CustomScrollView, Seldaren.CompactForms", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public CustomScrollView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == CustomScrollView.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.CustomScrollView, Seldaren.CompactForms", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	@Override
	public boolean onInterceptTouchEvent (android.view.MotionEvent event)
	{
		return n_onInterceptTouchEvent (event);
	}

	private native boolean n_onInterceptTouchEvent (android.view.MotionEvent event);


	@Override
	public boolean onTouchEvent (android.view.MotionEvent event)
	{
		return n_onTouchEvent (event);
	}

	private native boolean n_onTouchEvent (android.view.MotionEvent event);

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
