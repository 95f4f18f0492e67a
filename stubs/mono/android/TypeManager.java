// Stand-in for the Mono (Xamarin.Android) runtime's TypeManager.Activate: checks a peer's constructor type list.
package mono.android;

/**
 * There is no managed runtime here, so no managed peer is created. Activate only checks what
 * Mono would need to find the managed constructor: one type per argument.
 */
public final class TypeManager {
    private TypeManager() {
    }

    /**
     * {@code signature} lists the managed parameter types separated by ':' (each type name may
     * itself hold ", assembly"); the empty string means none. A count that differs from the
     * arguments throws IllegalArgumentException, since Mono would find no matching constructor.
     */
    public static void Activate(String typeName, String signature, Object instance, Object[] parameterList) {
        int types = (signature == null || signature.isEmpty()) ? 0 : signature.split(":", -1).length;
        int args = parameterList == null ? 0 : parameterList.length;
        if (types != args) {
            throw new IllegalArgumentException("No constructor of " + typeName + " for " + args
                    + " argument(s): type list \"" + signature + "\" has " + types);
        }
    }
}
