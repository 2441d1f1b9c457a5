/*
 * Tests HttpBusiness against a local HttpServer on a free port, passing the base URL through the
 * playdance.base_url system property. The server records each request's path, token header,
 * content type and body in seen. It answers by path: /file.bin returns a byte file, /front/bad
 * returns an error envelope with code 3, and any other path returns a success envelope. Callbacks
 * write into AtomicReference holders, and await fills them by idling the main looper. Each test
 * therefore issues a request, awaits the result, then checks what the server saw.
 */
package com.obrito.playdance.okhttp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.view.CustomProgressDialog;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpBusinessTest {
    private HttpServer server;
    /**
     * Only the latest request's values are kept, since every request overwrites them.
     */
    private final Map<String, String> seen = new HashMap<>();
    private final byte[] fileBytes = new byte[20000];

    @Before
    public void setUp() throws IOException {
        // SPUtil is initialised before the token is stored, and the tests expect that stored token
        // to arrive as the token header.
        SPUtil.init(RuntimeEnvironment.getApplication());
        SPUtil.setInfo("token", "tok-1");
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            seen.put("path", path);
            seen.put("token", ex.getRequestHeaders().getFirst("token"));
            seen.put("type", ex.getRequestHeaders().getFirst("Content-Type"));
            // ISO-8859-1 maps each byte to exactly one char, so multipart bodies with raw file
            // bytes can be searched as strings without decoding changing them.
            seen.put("body", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            if (path.equals("/file.bin")) {
                reply(ex, fileBytes);
            } else if (path.equals("/front/bad")) {
                reply(ex, "{\"code\":3,\"msg\":\"密码错误\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, "{\"code\":0,\"msg\":\"ok\",\"obj\":7}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        // The base URL ends in a slash, which the single-slash check in the first test depends on.
        System.setProperty("playdance.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Each byte is its index wrapped to 8 bits, for example index 300 gives 300 − 256 = 44, so
        // the pattern repeats every 256 bytes.
        for (int i = 0; i < fileBytes.length; i++) fileBytes[i] = (byte) i;
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("playdance.base_url");
    }

    private static void reply(HttpExchange ex, byte[] body) throws IOException {
        // The exact body length is declared before writing, and closing the body stream ends the
        // exchange.
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the main looper until the callback has given a result. */
    private static String await(AtomicReference<String> result) throws InterruptedException {
        // This runs at most 500 rounds of idling plus a 10 ms sleep, about five seconds, because
        // callbacks posted to the main looper run only when it is idled. It returns null if
        // nothing arrived in time.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    private AtomicReference<String> call(String path, Map params) {
        AtomicReference<String> result = new AtomicReference<>();
        // The false flag asks for no loading dialog. The ok: and error: prefixes let tests tell
        // the two callbacks apart.
        HttpBusiness.getInstance().postMap(RuntimeEnvironment.getApplication(), path, params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                result.set("ok:" + json);
            }

            @Override
            public void onError(String msg) {
                result.set("error:" + msg);
            }
        });
        return result;
    }

    @Test
    public void successGoesToBaseUrlWithTokenHeaderAndOneSlash() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("id", 5);
        // The path starts with a slash and the base URL ends with one, yet the server must see a
        // single slash. The int parameter must arrive form-encoded as id=5.
        assertEquals("ok:{\"code\":0,\"msg\":\"ok\",\"obj\":7}", await(call("/front/chat/quitGroup", params)));
        assertEquals("/front/chat/quitGroup", seen.get("path"));
        assertEquals("tok-1", seen.get("token"));
        assertEquals("id=5", seen.get("body"));
    }

    @Test
    public void loadingFlagShowsDialogUntilTheAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> result = new AtomicReference<>();
        // With the loading flag true, the progress dialog must already be showing when the call
        // returns, before any idling, and must be gone once the answer arrives.
        HttpBusiness.getInstance().get(activity, "search/x", null, true, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                result.set(json);
            }

            @Override
            public void onError(String msg) {
                result.set(msg);
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomProgressDialog && dialog.isShowing());
        await(result);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nonZeroCodeGivesServerMessage() throws Exception {
        assertEquals("error:密码错误", await(call("front/bad", new HashMap<>())));
    }

    @Test
    public void networkFailureGivesMessage() throws Exception {
        int closedPort;
        // The socket binds to a free port and closes at once, leaving a port with nothing
        // listening. The request must fail and still give a non-empty error message.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = s.getLocalPort();
        }
        // This overrides the property set in setUp, and tearDown clears it afterwards.
        System.setProperty("playdance.base_url", "http://127.0.0.1:" + closedPort + "/");
        String result = await(call("front/x", new HashMap<>()));
        assertTrue(result, result.startsWith("error:") && result.length() > "error:".length());
    }

    @Test
    public void fileValueMakesMultipart() throws Exception {
        File img = File.createTempFile("group", ".png");
        Files.write(img.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
        Map params = new HashMap();
        params.put("groupId", 12);
        // A File value among the params must switch the request to multipart. The file part must
        // be named after its map key and carry the file's name, next to the plain groupId field.
        params.put("file", img);
        assertTrue(await(call("front/chat/updateGroupImg", params)).startsWith("ok:"));
        assertTrue(seen.get("type").startsWith("multipart/form-data"));
        String body = seen.get("body");
        assertTrue(body.contains("name=\"file\"; filename=\"" + img.getName() + "\"") && body.contains("PNGDATA"));
        assertTrue(body.contains("name=\"groupId\"") && body.contains("12"));
    }

    @Test
    public void downloadReportsProgressAndSavesFile() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        List<Integer> progress = new ArrayList<>();
        AtomicReference<String> done = new AtomicReference<>();
        AtomicReference<File> saved = new AtomicReference<>();
        // The download uses an absolute URL on the same server instead of a path against the base
        // URL.
        HttpBusiness.getInstance().download(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin", dir.getPath(), "music.mp3",
                new FileCallBack() {
                    @Override
                    public void start() {
                        progress.add(-1);
                    }

                    @Override
                    public void loading(int p) {
                        progress.add(p);
                    }

                    @Override
                    public void complete(File file) {
                        saved.set(file);
                        done.set("complete");
                    }

                    @Override
                    public void fail(String msg) {
                        done.set("fail");
                    }

                    @Override
                    public void loadfail(String msg) {
                        done.set("loadfail");
                    }
                });
        assertEquals("complete", await(done));
        // start is logged as -1, so the list must begin with it, end at 100 and contain no second
        // start. The saved file must be dir/music.mp3 holding exactly the served bytes.
        assertEquals(Integer.valueOf(-1), progress.get(0));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        assertNotNull(saved.get());
        assertEquals(new File(dir, "music.mp3"), saved.get());
        assertArrayEquals(fileBytes, Files.readAllBytes(saved.get().toPath()));
        assertFalse(progress.subList(1, progress.size()).contains(-1));
    }
}
