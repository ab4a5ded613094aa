// Stand-in for the message board's backend (the //v1 API of the leaders' message board): types and
// domains, verification codes, leaving a message with its uploads, the message list, detail,
// collections and evaluations, kept in memory per user (the token is the user centre's login ticket,
// so a new login keeps the user's messages). Seed data is data.json's "message".
// Signatures are not checked. Without a token ("" or "null", what the app sends while logged out
// or while no user provider answers) requests count as the guest's, one user like any other. A code is never sent by SMS: GET //v1/threads/verifyCode?phone=...
// answers the last code issued for that phone, so a run can read it back.
package com.ixvatro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.ixvatro.stubserver.StubServer.obj;

/**
 * Keeps message-board state in memory: threads by tid, seeded from the data and numbered on from
 * the highest, favourite tids per user key, and the last code issued per phone. Most handlers read
 * the body's "param" JSON text, find the user through token(), and answer through reply/ok as a
 * result code plus optional resultData. addThread consumes the phone's code and stores the
 * question as the thread's first contentList row. feedback appends a dataType 6 row, which content
 * then reads to stop offering feedback. Uploads unwrap a multipart part nested inside the
 * multipart body and number the files from a counter.
 */
class MessageEndpoints {
    /** Codes the app's MsgResultUtils knows. */
    static final String OK = "0";
    static final String MISSING_FIELD = "1003";
    static final String WRONG_CODE = "T0013";
    static final String WRONG_PHONE = "T0022";
    static final String THREAD_GONE = "T0018";
    static final int PAGE = 20;

    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private final JsonObject data;
    private final UserEndpoints users;
    /** Threads by tid: the list row fields plus "owner", "publicState" (0 pending, 1 published, 2 refused) and "contentList". */
    private final Map<Integer, JsonObject> threads = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> favs = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextTid = 1;
    private int nextFile = 1;

    MessageEndpoints(StubServer s, UserEndpoints users) {
        this.users = users;
        data = s.data.getAsJsonObject("message");
        for (JsonElement e : data.getAsJsonArray("threads")) {
            JsonObject t = e.getAsJsonObject();
            threads.put(t.get("tid").getAsInt(), t);
            nextTid = Math.max(nextTid, t.get("tid").getAsInt() + 1);
        }
        s.route("POST", "//v1/typeList", r -> ok(data.get("types")));
        s.route("POST", "//v1/domainList/all", r -> ok(data.get("domains")));
        s.route("POST", "//v1/threads/verifyCode", this::verifyCode);
        s.route("GET", "//v1/threads/verifyCode", r -> obj("phone", r.q("phone", ""), "code", codes.get(r.q("phone", ""))));
        s.route("POST", "//v1/threads/addThread", this::addThread);
        s.route("POST", "//v1/threads/list", this::list);
        s.route("POST", "//v1/threads/content", this::content);
        s.route("POST", "//v1/user/addFav", r -> fav(r, true));
        s.route("POST", "//v1/user/delFav", r -> fav(r, false));
        s.route("POST", "//v1/user/feedback/add", this::feedback);
        s.route("POST", "//v1/attachment/upload", r -> upload(r, "1"));
        s.route("POST", "//v1/attachment/upload/v", r -> upload(r, "2"));
    }

    private static JsonObject reply(String code, Object resultData) {
        JsonObject o = obj("result", obj("code", code));
        if (resultData != null) {
            o.add("resultData", StubServer.GSON.toJsonTree(resultData));
        }
        return o;
    }

    private static JsonObject ok(Object resultData) {
        return reply(OK, resultData);
    }

    /**
     * The user the token (a login ticket) was issued to, by uuid; "null" (the app's text for a
     * missing token) is the guest's "", as no token; a ticket never issued stays its own user.
     */
    private String token(StubServer.Req r) {
        String token = str(r.body, "token");
        String uuid = users.uuidOf(token);
        return uuid != null ? uuid : "null".equals(token) ? "" : token;
    }

    /** The request's "param", a JSON text. */
    private static JsonObject param(StubServer.Req r) {
        String p = str(r.body, "param");
        return p.isEmpty() ? new JsonObject() : JsonParser.parseString(p).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        String v = str(o, key);
        try {
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The name (nameKey) of the entry of the data's list whose idKey is id, or "". */
    private String name(String list, String idKey, int id, String nameKey) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (num(e.getAsJsonObject(), idKey, -1) == id) {
                return str(e.getAsJsonObject(), nameKey);
            }
        }
        return "";
    }

    private synchronized Object verifyCode(StubServer.Req r) {
        String phone = str(param(r), "phone");
        if (!phone.matches("1\\d{10}")) {
            return reply(WRONG_PHONE, null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return ok(null);
    }

    private synchronized Object addThread(StubServer.Req r) {
        JsonObject p = param(r);
        JsonObject m = p.has("threads") && p.get("threads").isJsonObject() ? p.getAsJsonObject("threads") : new JsonObject();
        JsonObject hidden = m.has("hiddenInfo") && m.get("hiddenInfo").isJsonObject() ? m.getAsJsonObject("hiddenInfo") : new JsonObject();
        for (String k : new String[] {"subject", "content"}) {
            if (str(m, k).isEmpty()) {
                return reply(MISSING_FIELD, null);
            }
        }
        if (num(m, "typeId", -1) < 0 || str(hidden, "realName").isEmpty() || str(hidden, "phone").isEmpty()) {
            return reply(MISSING_FIELD, null);
        }
        String verCode = str(m, "verCode");
        if (!verCode.isEmpty() && !verCode.equals(codes.get(str(hidden, "phone")))) {
            return reply(WRONG_CODE, null);
        }
        codes.remove(str(hidden, "phone"));
        int tid = nextTid++;
        JsonArray files = new JsonArray();
        if (!str(p, "uploadFiles").isEmpty()) {
            files = JsonParser.parseString(str(p, "uploadFiles")).getAsJsonArray();
        }
        JsonObject t = obj("tid", tid, "subject", str(m, "subject"), "content", str(m, "content"),
                "summary", str(m, "content"), "typeId", num(m, "typeId", 0),
                "typeName", name("types", "typeId", num(m, "typeId", 0), "typeName"), "domainId", num(m, "domainId", 0),
                "domainName", name("domains", "domainId", num(m, "domainId", 0), "domainName"),
                "subDomainId", num(m, "subDomainId", 0), "fid", num(m, "fid", 0),
                "forumName", name("leaders", "fid", num(m, "fid", 0), "forumName"), "nickName", str(hidden, "realName"),
                "dateline", (int) (System.currentTimeMillis() / 1000), "stateInfo", "待处理",
                "attachment", files.size() > 0 ? 1 : 0, "owner", token(r), "publicState", 0);
        JsonObject question = t.deepCopy();
        question.addProperty("dataType", 1);
        question.add("hiddenInfo", hidden);
        question.addProperty("complainContent", str(m, "complainContent"));
        question.add("attachmentList", files);
        place(m, question);
        JsonArray contentList = new JsonArray();
        contentList.add(question);
        t.add("contentList", contentList);
        threads.put(tid, t);
        return ok(row(t));
    }

    /** The place the message was left at, as step 3 sends it: name, public flag and coordinates. */
    private static void place(JsonObject m, JsonObject question) {
        for (String k : new String[] {"threadPlace", "threadPlacePublic", "longitude", "latitude"}) {
            if (m.has(k)) {
                question.add(k, m.get(k));
            }
        }
    }

    /** A thread as a list row, without what only the stand-in keeps. */
    private static JsonObject row(JsonObject t) {
        JsonObject row = t.deepCopy();
        row.remove("owner");
        row.remove("publicState");
        row.remove("contentList");
        return row;
    }

    private synchronized Object list(StubServer.Req r) {
        JsonObject p = param(r);
        JsonObject filter = p.has("filter") ? p.getAsJsonObject("filter") : new JsonObject();
        String listType = str(p, "listType");
        String token = token(r);
        int last = num(filter, "lastItem", Integer.MAX_VALUE);
        int limit = num(filter, "limit", PAGE);
        List<JsonObject> rows = new ArrayList<>();
        List<Integer> tids = new ArrayList<>(threads.keySet());
        tids.sort((a, b) -> b - a);
        for (int tid : tids) {
            JsonObject t = threads.get(tid);
            boolean in;
            if ("fragment_type_all_message".equals(listType)) {
                in = num(t, "publicState", 1) == 1;
            } else if ("ordinary".equals(listType)) {
                in = token.equals(str(t, "owner")) && num(t, "publicState", 1) == num(p, "type", 0)
                        && num(p, "fromTrash", 0) == num(t, "trash", 0);
            } else {
                in = favs.getOrDefault(token, new HashSet<>()).contains(tid);
            }
            if (in && tid < last && rows.size() < limit) {
                rows.add(row(t));
            }
        }
        return ok(obj("data", rows));
    }

    private synchronized Object content(StubServer.Req r) {
        JsonObject t = threads.get(num(param(r), "tid", -1));
        if (t == null) {
            return reply(THREAD_GONE, null);
        }
        boolean own = token(r).equals(str(t, "owner"));
        boolean evaluated = false;
        for (JsonElement e : t.getAsJsonArray("contentList")) {
            evaluated |= num(e.getAsJsonObject(), "dataType", 0) == 6;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("contentList")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            int type = num(c, "dataType", 0);
            c.addProperty("selfThreads", own ? 1 : 0);
            c.addProperty("fav", favs.getOrDefault(token(r), new HashSet<>()).contains(num(t, "tid", 0)) ? 1 : 0);
            c.addProperty("canFeedback", own && !evaluated && type == 4);
            if (!c.has("attachmentList")) {
                c.add("attachmentList", new JsonArray());
            }
            for (JsonElement a : c.getAsJsonArray("attachmentList")) {
                a.getAsJsonObject().addProperty("selfThreads", own ? 1 : 0);
            }
            list.add(c);
        }
        return ok(obj("operations", new JsonArray(), "processTypes", new JsonArray(), "contentList", list));
    }

    private synchronized Object fav(StubServer.Req r, boolean add) {
        int tid = num(param(r), "tid", -1);
        if (!threads.containsKey(tid)) {
            return reply(THREAD_GONE, null);
        }
        Set<Integer> set = favs.computeIfAbsent(token(r), k -> new HashSet<>());
        if (add) {
            set.add(tid);
        } else {
            set.remove(tid);
        }
        return ok(null);
    }

    /** Stores the evaluation as the thread's "author's evaluation" row (dataType 6). */
    private synchronized Object feedback(StubServer.Req r) {
        JsonObject p = param(r);
        JsonObject f = p.has("feedback") ? p.getAsJsonObject("feedback") : new JsonObject();
        JsonObject t = threads.get(num(f, "tid", -1));
        if (t == null) {
            return reply(THREAD_GONE, null);
        }
        if (str(f, "fdContent").isEmpty() || num(f, "gradeLevel", 0) < 1 || num(f, "gradeManner", 0) < 1
                || num(f, "gradeSpeed", 0) < 1) {
            return reply(MISSING_FIELD, null);
        }
        JsonObject row = obj("dataType", 6, "content", str(f, "fdContent"), "nickName", str(t, "nickName"),
                "dateline", (int) (System.currentTimeMillis() / 1000), "gradeLevel", num(f, "gradeLevel", 0),
                "gradeManner", num(f, "gradeManner", 0), "gradeSpeed", num(f, "gradeSpeed", 0),
                "stateInfo", num(f, "satisfaction", 2) == 1 ? "不满意" : "满意",
                "attachmentList", str(p, "uploadFiles").isEmpty() ? new JsonArray() : JsonParser.parseString(str(p, "uploadFiles")));
        t.getAsJsonArray("contentList").add(row);
        t.addProperty("stateInfo", str(row, "stateInfo"));
        return ok(null);
    }

    /**
     * Multipart upload: text parts appCode, param, token, signature and a part "file" that is
     * itself a multipart body of parts file_0..file_n. Answers the stored files as a JSON text.
     */
    private synchronized Object upload(StubServer.Req r, String originalType) {
        String type = r.headers.getFirst("Content-Type");
        Matcher b = type == null ? null : BOUNDARY.matcher(type);
        if (b == null || !b.find()) {
            return reply(MISSING_FIELD, null);
        }
        JsonArray files = new JsonArray();
        String base = "http://" + r.headers.getFirst("Host") + "/v1/attachment/file/";
        for (String[] part : parts(str(r.body, "body"), b.group(1))) {
            if (!"file".equals(part[1])) {
                continue;
            }
            Matcher inner = BOUNDARY.matcher(part[0]);
            if (!inner.find()) {
                return reply(MISSING_FIELD, null);
            }
            for (String[] file : parts(part[3], inner.group(1))) {
                if (file[2] == null) {
                    continue;
                }
                String name = file[2].substring(file[2].lastIndexOf('/') + 1);
                String url = base + nextFile++ + "/" + name;
                files.add(obj("fileId", String.valueOf(nextFile - 1), "orgFileName", name, "originalType", originalType,
                        "orgFileUrl", url, "smallPicUrl", url, "videoUrl", "2".equals(originalType) ? url : "",
                        "videoPicUrl", "2".equals(originalType) ? url : "", "isPublic", 0));
            }
        }
        if (files.size() == 0) {
            return reply(MISSING_FIELD, null);
        }
        return ok(StubServer.GSON.toJson(files));
    }

    /** The parts of a multipart text: {headers, name, filename (or null), body}. */
    private static List<String[]> parts(String body, String boundary) {
        List<String[]> out = new ArrayList<>();
        for (String chunk : body.split("--" + Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher d = DISPOSITION.matcher(headers);
            if (d.find()) {
                out.add(new String[] {headers, d.group(1), d.group(2), content});
            }
        }
        return out;
    }
}
