package stubserver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import tracking.AttributionInfo;

/**
 * Test helper: starts the stand-in server (stubserver.StubServer) as its own JVM once, unless
 * 127.0.0.1:443 already answers, and stops it when the test JVM exits. The app's calls reach it
 * through the hosts file and trust store of surefire's argLine.
 */
public final class StandInServer {

    public static void start() throws Exception {
        if (answers()) {
            return;
        }
        Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "stubserver.StubServer",
                System.getProperty("javax.net.ssl.trustStore"), System.getProperty("javax.net.ssl.trustStorePassword"),
                new File("stubs/server/data").getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(new File(System.getProperty("java.io.tmpdir"), "stub-server.log"))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 200 && !answers(); i++) {
            Thread.sleep(50);
        }
    }

    static boolean answers() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A call to the server: POST of the body, or GET without one. */
    public static String call(String url, JSONObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) {
            request.post(RequestBody.create(body.toString(), MediaType.parse("application/json")));
        }
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** A test's own call setting what the server says of this device (the rest reset). */
    public static void setUser(String deviceId, String... members) throws Exception {
        JSONObject user = new JSONObject().put("device_id", deviceId);
        for (int i = 0; i < members.length; i += 2) {
            user.put(members[i], members[i + 1]);
        }
        call("https://api.example/stub/user", user);
    }

    /** What the server kept of one kind of call (ecpm, rd1, report, refund, feishu). */
    public static JSONArray records(String kind) throws Exception {
        return new JSONArray(call("https://api.example/stub/records?kind=" + kind, null));
    }

    /**
     * Waits for the answer to this test's start-up attribution check (App.onCreate), which can
     * overwrite the attribution that a test sets by hand; with the server down, the check fails
     * and changes nothing. The shared AttributionInfo is read again from this test's preferences,
     * as an earlier test may have left it: type 1 says no answer yet.
     */
    public static void awaitStartupAttribution() throws InterruptedException {
        AttributionInfo.instance = null;
        if (answers()) {
            await(() -> AttributionInfo.getInstance().userType != 1);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
