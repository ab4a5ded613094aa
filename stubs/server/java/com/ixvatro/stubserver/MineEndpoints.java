// Stand-in for the "mine" endpoints of the app backend (version check and installer download) and
// of the portal's feedback service (image captcha, photo upload, submit), which are not reachable
// here. The version on offer comes from data.json "appVersion"; captchas, uploads and submissions
// are kept in memory.
package com.ixvatro.stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.ixvatro.stubserver.StubServer.obj;
import static com.ixvatro.stubserver.UserEndpoints.str;
import static java.nio.charset.StandardCharsets.UTF_8;

public class MineEndpoints {
    /** Lit segments (a b c d e f g) of the digits 0 to 9. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
    private static final Map<String, String> CAPTCHAS = new HashMap<>();

    private final JsonObject version;
    private final SecureRandom random = new SecureRandom();
    private int uploads;

    MineEndpoints(StubServer s) {
        version = s.data.getAsJsonObject("appVersion");
        s.route("POST", "/hljoperview/hlj/appHljVersion/determineVersionUpdates", this::checkUpdate);
        s.route("GET", "/download/{file}", this::download);
        s.route("GET", "/communication/api-common/validation/charVerify", this::charVerify);
        s.route("POST", "/communication/api-common/file/upload", this::upload);
        s.route("POST", "/communication/api-collect/frontArticle/frontInsert", this::submit);
    }

    /** The code a captcha key was issued with, as a person reads it off the picture; for tests. */
    public static synchronized String captcha(String key) {
        return CAPTCHAS.get(key);
    }

    /** Status "2" (forced) below minVersionNum, "1" (optional) below lastVersionNum, else "0". */
    private Object checkUpdate(StubServer.Req req) {
        JsonObject data = version.deepCopy();
        data.remove("apkSize");
        String current = str(req.body, "currentVersionNum");
        data.addProperty("status", compare(current, str(version, "minVersionNum")) < 0 ? "2"
                : compare(current, str(version, "lastVersionNum")) < 0 ? "1" : "0");
        String host = req.headers.getFirst("Host");
        data.addProperty("fileDownloadUrl", "http://" + host + "/download/" + str(version, "fileName"));
        data.remove("fileName");
        return obj("code", 200, "msg", "success", "data", data);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** The installer on offer: a zip header followed by filler, apkSize bytes in all. */
    private Object download(StubServer.Req req) {
        if (!req.params.get("file").equals(str(version, "fileName"))) {
            return obj("code", 404, "msg", "no such file");
        }
        byte[] apk = new byte[version.get("apkSize").getAsInt()];
        apk[0] = 'P';
        apk[1] = 'K';
        apk[2] = 3;
        apk[3] = 4;
        return new StubServer.Raw("application/octet-stream", apk);
    }

    private synchronized Object charVerify(StubServer.Req req) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(random.nextInt(10));
        }
        String key = UUID.randomUUID().toString();
        CAPTCHAS.put(key, code.toString());
        String image = Base64.getEncoder().encodeToString(png(code.toString()));
        return obj("status", "success", "data", obj("charImage", image, "key", key, "type", "char", "x", 0, "y", 0));
    }

    /** Multipart form: the name part and the file part; answers where the file is kept. */
    private synchronized Object upload(StubServer.Req req) {
        String body = req.body.has("body") ? req.body.get("body").getAsString() : "";
        Matcher file = Pattern.compile("name=\"file\"; filename=\"([^\"]+)\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL).matcher(body);
        Matcher biz = Pattern.compile("name=\"bizType\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").matcher(body);
        if (!file.find() || !biz.find()) {
            return obj("status", "fail", "data", "缺少文件");
        }
        String name = file.group(1);
        String path = "/upload/" + biz.group(1) + "/" + (++uploads) + "/" + name;
        return obj("status", "success", "data", obj("fileName", name, "path", path, "size", file.group(2).getBytes(UTF_8).length,
                "type", name.substring(name.lastIndexOf('.') + 1), "description", ""));
    }

    /** Needs content, name, phone and the captcha answer of its key (used once). */
    private synchronized Object submit(StubServer.Req req) {
        JsonObject b = req.body;
        String expected = CAPTCHAS.remove(str(b, "key"));
        if (expected == null || !expected.equalsIgnoreCase(str(b, "code"))) {
            return obj("status", "fail", "data", "验证码错误");
        }
        if (str(b, "content").isEmpty() || str(b, "nickName").isEmpty() || str(b, "phone").length() < 11
                || str(b, "sign").isEmpty() || str(b, "timestamp").isEmpty()) {
            return obj("status", "fail", "data", "信息不完整");
        }
        return obj("status", "success", "data", "提交成功");
    }

    /** A 100x40 picture of the code in seven-segment digits, dark on light. */
    private static byte[] png(String code) {
        int w = 100;
        int h = 40;
        boolean[][] ink = new boolean[h][w];
        for (int i = 0; i < code.length(); i++) {
            String lit = SEGMENTS[code.charAt(i) - '0'];
            int x = 10 + 22 * i;
            int y = 6;
            for (char seg : lit.toCharArray()) {
                int[] r = seg == 'a' ? new int[]{x, y, 16, 3} : seg == 'b' ? new int[]{x + 13, y, 3, 15}
                        : seg == 'c' ? new int[]{x + 13, y + 13, 3, 15} : seg == 'd' ? new int[]{x, y + 25, 16, 3}
                        : seg == 'e' ? new int[]{x, y + 13, 3, 15} : seg == 'f' ? new int[]{x, y, 3, 15}
                        : new int[]{x, y + 12, 16, 3};
                for (int yy = r[1]; yy < r[1] + r[3]; yy++) {
                    for (int xx = r[0]; xx < r[0] + r[2]; xx++) {
                        ink[yy][xx] = true;
                    }
                }
            }
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (boolean[] row : ink) {
            raw.write(0);
            for (boolean dark : row) {
                raw.write(dark ? 0x33 : 0xEE);
                raw.write(dark ? 0x33 : 0xEE);
                raw.write(dark ? 0x55 : 0xEE);
            }
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
                    .put((byte) 0).put((byte) 0).array());
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF_8));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(UTF_8));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
