/*
 * Checks that the app runs under Robolectric: the launcher activity reaches resumed and the
 * monitor service can be built. Then every class under src/main/java whose source contains
 * mono.android.Runtime.register is loaded with its static initializer run, and built through each
 * public constructor with arguments chosen by parameter type. Each built object must be of the
 * class itself.
 */
package peers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.seldaren.MobileSMARTSv3.MSMonitorService;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velrilin.MainActivity;

/** The app starts under the host, and every peer registers and activates. */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {

    @Test
    public void launcherResumesAndServicePeerIsConstructed() {
        // setup() takes the activity through create, start and resume, while get() on the service
        // controller only constructs it, with no onCreate.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isResumed());
        assertTrue(Robolectric.buildService(MSMonitorService.class).get() instanceof MSMonitorService);
    }

    @Test
    public void everyPeerRegistersItsTableAndActivatesWithEachConstructor() throws Exception {
        List<String> peers = peerClassNames();
        // The path is relative to the working directory, so the test expects to run from the
        // module root. Requiring more than 30 makes a scan that finds few peers fail instead of
        // passing.
        assertTrue(peers.size() > 30);
        for (String name : peers) {
            // Loading runs the static block, which registers the table against the natives.
            Class<?> peer = Class.forName(name, true, getClass().getClassLoader());
            // TextView calls onTextChanged, a native, from its constructor: only loaded.
            if (name.equals("velrilin.InnerTextBox"))
                continue;
            for (Constructor<?> constructor : peer.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++)
                    args[i] = argumentFor(types[i]);
                assertEquals(peer, constructor.newInstance(args).getClass());
            }
        }
    }

    /**
     * int is the only primitive that gets a value. Any other type gets null, which newInstance
     * rejects with IllegalArgumentException for a parameter such as a boolean or long.
     */
    private static Object argumentFor(Class<?> type) {
        if (type == Context.class)
            return RuntimeEnvironment.getApplication();
        if (type == AttributeSet.class)
            return Robolectric.buildAttributeSet().build();
        if (type == int.class)
            return 0;
        if (type == String.class)
            return "name";
        return null;
    }

    /** Every class under src/main/java that registers itself with the Mono runtime. */
    private static List<String> peerClassNames() throws IOException {
        Path root = Paths.get("src/main/java");
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(f -> f.toString().endsWith(".java"))
                    .filter(f -> read(f).contains("mono.android.Runtime.register"))
                    .map(f -> root.relativize(f).toString().replace(".java", "").replace('/', '.'))
                    .sorted()
                    .collect(Collectors.toList());
        }
    }

    private static String read(Path file) {
        try {
            // This runs inside a stream filter, so the checked IOException is rethrown unchecked,
            // and bytes are decoded with the platform charset.
            return new String(Files.readAllBytes(file));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
