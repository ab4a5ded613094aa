// Stand-in for the app backend's live room endpoints (room detail, posts and chat by pages, and
// "newer than" polls), served from data.json's "lives" and "livePosts" (the chat is the room's
// comments), because the real backend is not reachable here. The host's side of a live is
// simulated by polls: a post with "afterPolls": n appears at the n-th poll of the room's posts,
// and a room with "endAfterPolls": n ends (status 3) at its n-th poll.
package com.ixvatro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.ixvatro.stubserver.StubServer.obj;

class LiveEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private final JsonObject lives;
    private final List<JsonObject> posts = new ArrayList<>();
    private final Map<String, Integer> polls = new HashMap<>();
    private final CommentEndpoints comments;

    LiveEndpoints(StubServer s, CommentEndpoints comments) {
        this.comments = comments;
        lives = s.data.getAsJsonObject("lives");
        for (JsonElement e : s.data.getAsJsonArray("livePosts")) {
            posts.add(e.getAsJsonObject());
        }
        s.route("GET", "/api/v2/lives/detail/{id}", this::detail);
        s.route("GET", "/api/v2/lives/posts", this::posts);
        s.route("GET", "/api/v2/lives/posts/new", this::newPosts);
        s.route("GET", "/api/v2/lives/chats", this::chats);
        s.route("GET", "/api/v2/lives/chats/new", this::newChats);
    }

    private synchronized Object detail(StubServer.Req r) {
        JsonObject live = lives.getAsJsonObject(r.params.get("id"));
        if (live == null) {
            return obj("code", 404, "msg", "no live");
        }
        if (live.has("offline") && live.get("offline").getAsBoolean()) {
            return obj("code", -1, "msg", "offline");
        }
        return obj("code", 0, "msg", "", "data", live);
    }

    /**
     * Newest first, pinned posts at the head of the first page; nextId "1" (or "") asks the first
     * page, else the unpinned posts older than that id.
     */
    private synchronized Object posts(StubServer.Req r) {
        String id = r.q("articleId", "");
        String next = r.q("nextId", "");
        boolean first = "1".equals(next) || next.isEmpty();
        int after = first ? Integer.MAX_VALUE : Integer.parseInt(next);
        List<JsonObject> items = visiblePosts(id, p -> num(p, "id") < after && (first || !top(p)));
        items.sort(Comparator.comparing((JsonObject p) -> !top(p)));
        return page(id, items, Math.max(1, r.qInt("size", 20)));
    }

    /** One poll of the room: the host's side moves on, then what came after preTime. */
    private synchronized Object newPosts(StubServer.Req r) {
        String id = r.q("articleId", "");
        int n = polls.merge(id, 1, Integer::sum);
        JsonObject live = lives.getAsJsonObject(id);
        if (live != null && live.has("endAfterPolls") && n >= live.get("endAfterPolls").getAsInt()) {
            live.addProperty("status", 3);
        }
        long pre = parseLong(r.q("preTime", "0"));
        // Pinned posts come with every answer: the list keeps them at its head.
        return answer(id, visiblePosts(id, p -> millis(p) > pre || top(p)), "");
    }

    /** The room's comments, newest page first by id; nextId asks the comments older than it. */
    private synchronized Object chats(StubServer.Req r) {
        String id = r.q("articleId", "");
        String next = r.q("nextId", "");
        List<JsonObject> all = comments.of(id);
        all.removeIf(c -> !next.isEmpty() && num(c, "id") >= Integer.parseInt(next));
        all.sort(Comparator.comparingInt((JsonObject c) -> num(c, "id")).reversed());
        return page(id, all, Math.max(1, r.qInt("size", 20)));
    }

    private synchronized Object newChats(StubServer.Req r) {
        String id = r.q("articleId", "");
        long pre = parseLong(r.q("preTime", "0"));
        List<JsonObject> all = comments.of(id);
        all.removeIf(c -> millis(c) <= pre);
        return answer(id, all, "");
    }

    private List<JsonObject> visiblePosts(String id, Predicate<JsonObject> which) {
        int n = polls.getOrDefault(id, 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) {
            if (id.equals(str(p, "articleId")) && (!p.has("afterPolls") || n >= p.get("afterPolls").getAsInt())) {
                if (p.has("afterPolls") && !p.has("date")) {
                    p.addProperty("date", OffsetDateTime.now().format(TIME));
                    p.addProperty("at", System.currentTimeMillis());
                }
                if (which.test(p)) {
                    out.add(p);
                }
            }
        }
        out.sort(Comparator.comparingInt((JsonObject p) -> num(p, "id")).reversed());
        return out;
    }

    private Object page(String id, List<JsonObject> items, int size) {
        List<JsonObject> shown = items.subList(0, Math.min(size, items.size()));
        String next = items.size() > size ? str(shown.get(size - 1), "id") : "";
        return answer(id, shown, next);
    }

    /** Items with the room's status and this server's time, which the next poll sends back. */
    private Object answer(String id, List<JsonObject> items, String next) {
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        JsonObject live = lives.getAsJsonObject(id);
        String status = live == null ? "3" : str(live, "status");
        return obj("code", 0, "msg", "", "data", data, "page", obj("next", next),
                "status", obj("time", String.valueOf(System.currentTimeMillis()), "status", status));
    }

    /** When an item came: "at" (ms) for what came while the server runs, else its date (s). */
    private static long millis(JsonObject o) {
        return o.has("at") ? o.get("at").getAsLong() : OffsetDateTime.parse(str(o, "date"), TIME).toInstant().toEpochMilli();
    }

    private static boolean top(JsonObject p) {
        return p.has("top") && p.get("top").getAsBoolean();
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(JsonObject o, String key) {
        return Integer.parseInt(str(o, key));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
