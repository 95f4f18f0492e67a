/*
 * Bridges the seek bar listener interface to a managed implementation. Loading the class registers
 * its three native callbacks with the Mono runtime, and the constructor activates the managed
 * peer. Each listener callback passes its argument straight to the matching native method. A
 * lazily created list holds objects passed to monodroidAddReference until monodroidClearReferences
 * empties it.
 */
package mono.com.warkiz.widget;

public class OnSeekChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.warkiz.widget.OnSeekChangeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives a native method name, its JNI signature, the handler
		// to bind, and the managed invoker type with its assembly; the entries correspond one to
		// one with the native declarations below.
		__md_methods = 
			"" +
			"n_onSeeking:(Lcom/warkiz/widget/SeekParams;)V:GetOnSeeking_Lcom_warkiz_widget_SeekParams_Handler:Warkiz.Widgets.IOnSeekChangeListenerInvoker, Warkiz.IndicatorSeekBar\n" +
			"n_onStartTrackingTouch:(Lcom/warkiz/widget/IndicatorSeekBar;)V:GetOnStartTrackingTouch_Lcom_warkiz_widget_IndicatorSeekBar_Handler:Warkiz.Widgets.IOnSeekChangeListenerInvoker, Warkiz.IndicatorSeekBar\n" +
			"n_onStopTrackingTouch:(Lcom/warkiz/widget/IndicatorSeekBar;)V:GetOnStopTrackingTouch_Lcom_warkiz_widget_IndicatorSeekBar_Handler:Warkiz.Widgets.IOnSeekChangeListenerInvoker, Warkiz.IndicatorSeekBar\n" +
			"";
		mono.android.Runtime.register ("Warkiz.Widgets.IOnSeekChangeListenerImplementor, Warkiz.IndicatorSeekBar", OnSeekChangeListenerImplementor.class, __md_methods);
	}


	public OnSeekChangeListenerImplementor ()
	{
		super ();
		// The exact-class check means only a direct instance activates this managed type; a
		// subclass instance skips the call here.
		if (getClass () == OnSeekChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Warkiz.Widgets.IOnSeekChangeListenerImplementor, Warkiz.IndicatorSeekBar", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onSeeking (com.warkiz.widget.SeekParams p0)
	{
		n_onSeeking (p0);
	}

	private native void n_onSeeking (com.warkiz.widget.SeekParams p0);


	@Override
	public void onStartTrackingTouch (com.warkiz.widget.IndicatorSeekBar p0)
	{
		n_onStartTrackingTouch (p0);
	}

	private native void n_onStartTrackingTouch (com.warkiz.widget.IndicatorSeekBar p0);


	@Override
	public void onStopTrackingTouch (com.warkiz.widget.IndicatorSeekBar p0)
	{
		n_onStopTrackingTouch (p0);
	}

	private native void n_onStopTrackingTouch (com.warkiz.widget.IndicatorSeekBar p0);

	/**
	 * Stays null until the first reference is added, so an instance that never gets one allocates
	 * no list.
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
