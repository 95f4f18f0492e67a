/*
 * Drawable whose opacity, drawing, alpha and color filter all come from managed code. Each of the
 * four overrides calls a private native method registered in the static block. The View
 * constructor hands that view to the matching managed constructor, while the no-argument form
 * activates the peer with no arguments.
 */
package galvatra;

public class ActionBarLoadingAnimation
	extends android.graphics.drawable.Drawable
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
			"n_getOpacity:()I:GetGetOpacityHandler\n" +
			"n_draw:(Landroid/graphics/Canvas;)V:GetDraw_Landroid_graphics_Canvas_Handler\n" +
			"n_setAlpha:(I)V:GetSetAlpha_IHandler\n" +
			"n_setColorFilter:(Landroid/graphics/ColorFilter;)V:GetSetColorFilter_Landroid_graphics_ColorFilter_Handler\n" +
			"";
	static {
		mono.android.Runtime.register ("Seldaren.CompactForms.ActionBar.ActionBarLoadingAnimation, Seldaren.CompactForms", ActionBarLoadingAnimation.class, __md_methods);
	}


	public ActionBarLoadingAnimation ()
	{
		super ();
		if (getClass () == ActionBarLoadingAnimation.class) {
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ActionBar.ActionBarLoadingAnimation, Seldaren.CompactForms", "", this, new java.lang.Object[] {  });
		}
	}


	public ActionBarLoadingAnimation (android.view.View view)
	{
		super ();
		if (getClass () == ActionBarLoadingAnimation.class) {
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.ActionBar.ActionBarLoadingAnimation, Seldaren.CompactForms", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
		}
	}


	@Override
	public int getOpacity ()
	{
		// Returns whatever managed code reports. Drawable expects a PixelFormat constant here,
		// such as OPAQUE or TRANSLUCENT.
		return n_getOpacity ();
	}

	private native int n_getOpacity ();


	@Override
	public void draw (android.graphics.Canvas canvas)
	{
		// The framework calls this whenever the drawable must render into its canvas, and all
		// painting happens in the native call.
		n_draw (canvas);
	}

	private native void n_draw (android.graphics.Canvas canvas);


	@Override
	public void setAlpha (int alpha)
	{
		n_setAlpha (alpha);
	}

	private native void n_setAlpha (int alpha);


	@Override
	public void setColorFilter (android.graphics.ColorFilter filter)
	{
		n_setColorFilter (filter);
	}

	private native void n_setColorFilter (android.graphics.ColorFilter filter);

	/**
	 * Created on the first add, this list pins the objects the runtime hands over.
	 * monodroidClearReferences empties it but keeps the list object.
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
