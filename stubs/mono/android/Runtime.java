// Stand-in for the Mono (Xamarin.Android) runtime's Runtime.register: checks a peer's native method table.
package mono.android;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Checks a peer's method table the way JNI RegisterNatives would see it. There is no managed
 * runtime here, so nothing gets bound: a call that reaches an n_ native still fails with
 * UnsatisfiedLinkError.
 */
public final class Runtime {
    private Runtime() {
    }

    /**
     * Each non-empty line of {@code methods} is "name:JNI signature:handler[:invoker]". Every line
     * must name a native method that {@code cls} itself declares with exactly that signature;
     * otherwise this throws NoSuchMethodError, as RegisterNatives does.
     */
    public static void register(String managedType, Class<?> cls, String methods) {
        if (methods == null) {
            return;
        }
        for (String line : methods.split("\n")) {
            if (line.isEmpty()) {
                continue;
            }
            // Only the first three colons separate fields; the invoker is kept whole.
            String[] parts = line.split(":", 4);
            if (parts.length < 3) {
                throw new IllegalArgumentException("Malformed method entry for " + managedType + ": " + line);
            }
            String name = parts[0];
            String signature = parts[1];
            if (!declaresNative(cls, name, signature)) {
                throw new NoSuchMethodError(cls.getName() + "." + name + signature);
            }
        }
    }

    private static boolean declaresNative(Class<?> cls, String name, String signature) {
        for (Method m : cls.getDeclaredMethods()) {
            if (Modifier.isNative(m.getModifiers()) && m.getName().equals(name)
                    && signatureOf(m).equals(signature)) {
                return true;
            }
        }
        return false;
    }

    static String signatureOf(Method m) {
        StringBuilder sb = new StringBuilder("(");
        for (Class<?> p : m.getParameterTypes()) {
            sb.append(descriptorOf(p));
        }
        return sb.append(')').append(descriptorOf(m.getReturnType())).toString();
    }

    static String descriptorOf(Class<?> type) {
        if (type.isArray()) {
            return "[" + descriptorOf(type.getComponentType());
        }
        if (type == boolean.class) return "Z";
        if (type == byte.class) return "B";
        if (type == char.class) return "C";
        if (type == short.class) return "S";
        if (type == int.class) return "I";
        if (type == long.class) return "J";
        if (type == float.class) return "F";
        if (type == double.class) return "D";
        if (type == void.class) return "V";
        // getName keeps '$' for nested classes, as JNI does.
        return "L" + type.getName().replace('.', '/') + ";";
    }
}
