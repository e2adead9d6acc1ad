/*
 * Tests ApiRequest fetching a data file from StandInServer, and the ResponseChecker step that
 * handles an md5 check answer. request builds a request for the launch config whose onSuccess
 * collects each body and whose onError ignores failures. The first test compares the fetched bytes
 * with the file on disk and checks that the cache file's "key" is their MD5. The second hands
 * ResponseChecker an empty HEAD answer and expects that answer closed and a full fetch to follow.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContentApiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    static ApiRequest request(List<byte[]> bodies) {
        return new ApiRequest("/data/launch/config.json", "launch_config") {
            @Override
            public void onSuccess(byte[] result) {
                // Bodies go into the caller's list so the test can wait for the first one to
                // arrive.
                bodies.add(result);
            }

            @Override
            public void onError(Exception e) {
            }
        };
    }

    @Test
    public void dataFilesAreServedAndCachedUnderTheirMd5() throws Exception {
        List<byte[]> bodies = new ArrayList<>();
        ApiRequest request = request(bodies);
        request.execute();
        StandInServer.await(() -> !bodies.isEmpty());
        byte[] file = Files.readAllBytes(Paths.get("stubs/server/data/ai-qm-cam/data/launch/config.json"));
        assertArrayEquals(file, bodies.get(0));
        // The cache stores the Base64 of the raw digest, not a hex string, under "key".
        String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(file));
        assertEquals(md5, new JSONObject(new String(Files.readAllBytes(Paths.get(request.cachePath)))).getString("key"));
    }

    @Test
    public void md5CheckClosesTheAnswerAndFetchesAgainWithoutTheHeader() throws Exception {
        List<byte[]> bodies = new ArrayList<>();
        ApiRequest request = request(bodies);
        boolean[] closed = {false};
        ResponseBody body = new ResponseBody() {
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public long contentLength() {
                return 0;
            }

            @Override
            public BufferedSource source() {
                return new okio.Buffer();
            }

            @Override
            public void close() {
                // Records the close so the test can confirm that the checker releases the answer's
                // body.
                closed[0] = true;
            }
        };
        Request check = new Request.Builder().url(request.url).head().build();
        Response answer = new Response.Builder().request(check).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body).build();
        // Passes an md5 header pair that has no value; the checker must close this answer and
        // fetch the file again, whose body then lands in bodies.
        new ResponseChecker(request, new Pair<>("md5", null)).onResponse(request.httpClient.newCall(check), answer);
        assertTrue(closed[0]);
        StandInServer.await(() -> !bodies.isEmpty());
    }
}
