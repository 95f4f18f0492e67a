/*
 * A Material text input field whose text, selection, editor-action, key and touch callbacks all
 * run in the managed peer instead of the platform class. Six native entries are registered at
 * class load. Each overridden method passes its arguments unchanged to its native twin; for key
 * and touch events it returns the managed answer as the consumed flag. The constructors mirror the
 * three platform ones and activate the managed object with matching arguments.
 */
package velrilin;

public class InnerTextBox
	extends com.google.android.material.textfield.TextInputEditText
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the managed handlers for the native methods below with the Mono runtime.
	static {
		// Signatures use JNI codes: (Ljava/lang/CharSequence;III)V is a CharSequence plus three
		// ints returning nothing, matching onTextChanged.
		__md_methods = 
			"n_onTextChanged:(Ljava/lang/CharSequence;III)V:GetOnTextChanged_Ljava_lang_CharSequence_IIIHandler\n" +
			"n_onSelectionChanged:(II)V:GetOnSelectionChanged_IIHandler\n" +
			"n_onEditorAction:(I)V:GetOnEditorAction_IHandler\n" +
			"n_onKeyDown:(ILandroid/view/KeyEvent;)Z:GetOnKeyDown_ILandroid_view_KeyEvent_Handler\n" +
			"n_onKeyUp:(ILandroid/view/KeyEvent;)Z:GetOnKeyUp_ILandroid_view_KeyEvent_Handler\n" +
			"n_onTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnTouchEvent_Landroid_view_MotionEvent_Handler\n" +
			"";
		mono.android.Runtime.register ("Seldaren.CompactForms.InnerTextBox, Seldaren.CompactForms", InnerTextBox.class, __md_methods);
	}


	public InnerTextBox (android.content.Context context)
	{
		super (context);
		// Skipped when getClass is a subclass, leaving managed activation out of this constructor
		// in that case.
		if (getClass () == InnerTextBox.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.InnerTextBox, Seldaren.CompactForms", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public InnerTextBox (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == InnerTextBox.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.InnerTextBox, Seldaren.CompactForms", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public InnerTextBox (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The type list joins managed parameter types with colons in the same order as the Object
		// array, here Context, IAttributeSet and Int32 for three arguments.
		if (getClass () == InnerTextBox.class)
			mono.android.TypeManager.Activate ("Seldaren.CompactForms.InnerTextBox, Seldaren.CompactForms", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	@Override
	public void onTextChanged (java.lang.CharSequence text, int start, int lengthBefore, int lengthAfter)
	{
		// Forwarded as given: start is where the change begins, and lengthBefore characters there
		// were replaced by lengthAfter new ones.
		n_onTextChanged (text, start, lengthBefore, lengthAfter);
	}

	private native void n_onTextChanged (java.lang.CharSequence text, int start, int lengthBefore, int lengthAfter);


	@Override
	public void onSelectionChanged (int selStart, int selEnd)
	{
		n_onSelectionChanged (selStart, selEnd);
	}

	private native void n_onSelectionChanged (int selStart, int selEnd);


	@Override
	public void onEditorAction (int actionCode)
	{
		n_onEditorAction (actionCode);
	}

	private native void n_onEditorAction (int actionCode);


	@Override
	public boolean onKeyDown (int keyCode, android.view.KeyEvent event)
	{
		// The managed result is returned as the consumed flag; this override itself never calls
		// the superclass method.
		return n_onKeyDown (keyCode, event);
	}

	private native boolean n_onKeyDown (int keyCode, android.view.KeyEvent event);


	@Override
	public boolean onKeyUp (int keyCode, android.view.KeyEvent event)
	{
		return n_onKeyUp (keyCode, event);
	}

	private native boolean n_onKeyUp (int keyCode, android.view.KeyEvent event);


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
