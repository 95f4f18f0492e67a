/*
 * Receives BLE data callbacks as byte arrays and passes each one unchanged to a native method
 * bound to a .NET handler. The static block registers that binding with the Mono runtime when the
 * class loads, before any instance exists, and the constructor then activates the matching managed
 * object.
 */
package mono.com.rscja.deviceapi.interfaces;

public class IBluetoothData_OnBleDataChangeListenerImplementor
	extends Object
	implements
		mono.android.IGCUserPeer,
		com.rscja.deviceapi.interfaces.IBluetoothData.OnBleDataChangeListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_receive:([B)V:GetReceive_arrayBHandler:Com.Rscja.Deviceapi.Interfaces.IBluetoothDataOnBleDataChangeListenerInvoker, ChainwayAPIBindingLib\n" +
			"";
		mono.android.Runtime.register ("Com.Rscja.Deviceapi.Interfaces.IBluetoothDataOnBleDataChangeListenerImplementor, ChainwayAPIBindingLib", IBluetoothData_OnBleDataChangeListenerImplementor.class, __md_methods);
	}


	public IBluetoothData_OnBleDataChangeListenerImplementor ()
	{
		super ();
		// Activation runs only for this exact class, so a subclass does not trigger it here.
		if (getClass () == IBluetoothData_OnBleDataChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Rscja.Deviceapi.Interfaces.IBluetoothDataOnBleDataChangeListenerImplementor, ChainwayAPIBindingLib", "", this, new java.lang.Object[] {  });
	}


	public void receive (byte[] p0)
	{
		n_receive (p0);
	}

	private native void n_receive (byte[] p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
