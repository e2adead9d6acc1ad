package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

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

    @Test
    public void dataFilesAreServedAndCachedUnderTheirMd5() throws Exception {
        List<byte[]> bodies = new ArrayList<>();
        ApiRequest request = new ApiRequest("/data/launch/config.json", "launch_config") {
            @Override
            public void onSuccess(byte[] result) {
                bodies.add(result);
            }

            @Override
            public void onError(Exception e) {
            }
        };
        request.execute();
        StandInServer.await(() -> !bodies.isEmpty());
        byte[] file = Files.readAllBytes(Paths.get("stubs/server/data/ai-qm-cam/data/launch/config.json"));
        assertArrayEquals(file, bodies.get(0));
        String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(file));
        assertEquals(md5, new JSONObject(new String(Files.readAllBytes(Paths.get(request.cachePath)))).getString("key"));
    }
}
