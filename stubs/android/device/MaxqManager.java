// Stand-in for the Urovo device SDK's MaxqManager: only its nested PedInputListener, which a Java peer in mono/ implements.
package android.device;

public class MaxqManager {
    public interface PedInputListener {
        void onChanged(int p0, int p1, byte[] p2);
    }
}
