// Stand-in for the Mono (Xamarin.Android) runtime's IGCUserPeer: the interface every generated Java peer implements.
package mono.android;

/**
 * Lets the managed side keep Java objects reachable from a peer and drop them again.
 */
public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
