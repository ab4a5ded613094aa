// Stand-in for the app backend's comment endpoints (an article's comments by pages, liking, writing,
// a user's own comments and the replies to them), served from data.json's "comments" and kept in
// memory, because the real backend is not reachable here.
package com.ixvatro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.ixvatro.stubserver.StubServer.obj;

class CommentEndpoints {
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /** Oldest first; ids grow. */
    private final List<JsonObject> comments = new ArrayList<>();
    private final JsonObject articles;
    private int lastId;

    CommentEndpoints(StubServer s) {
        articles = s.data.has("articles") ? s.data.getAsJsonObject("articles") : new JsonObject();
        for (JsonElement e : s.data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            comments.add(c);
            lastId = Math.max(lastId, c.get("id").getAsInt());
        }
        s.route("GET", "/api/v2/comments/list", this::list);
        s.route("POST", "/api/v2/comments/like", this::like);
        s.route("POST", "/api/v2/comments/add", this::add);
        s.route("GET", "/api/v2/comments/mine", this::mine);
    }

    /** An article's comments under sysCode, newest first, "size" a page; maxId is the page before's next cursor. */
    private synchronized Object list(StubServer.Req r) {
        String articleId = r.q("articleId", "");
        String sysCode = r.q("sysCode", "");
        return page(c -> articleId.equals(str(c, "articleId")) && sysCode.equals(str(c, "sysCode")), r.q("maxId", ""),
                Math.max(1, r.qInt("size", 10)));
    }

    /** The user's comments, or with flag "1" the replies to them, each with its article's title. */
    private synchronized Object mine(StubServer.Req r) {
        String openId = r.q("openId", "");
        boolean replies = "1".equals(r.q("flag", ""));
        return page(c -> replies
                ? c.has("parent") && c.get("parent").isJsonObject() && openId.equals(str(c.getAsJsonObject("parent"), "userOpenId"))
                : openId.equals(str(c, "userOpenId")), r.q("maxId", ""), 10);
    }

    private Object page(Predicate<JsonObject> which, String maxId, int size) {
        JsonArray data = new JsonArray();
        String next = "";
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (!which.test(c) || (!maxId.isEmpty() && c.get("id").getAsInt() >= Integer.parseInt(maxId))) {
                continue;
            }
            if (data.size() == size) {
                next = str(data.get(size - 1).getAsJsonObject(), "id");
                break;
            }
            JsonObject out = c.deepCopy();
            JsonObject article = articles.getAsJsonObject(str(c, "articleId"));
            if (article != null) {
                out.addProperty("title", article.has("listTitle") ? str(article, "listTitle") : str(article, "title"));
                out.addProperty("articleType", str(article, "type"));
            }
            data.add(out);
        }
        return obj("code", 0, "msg", "", "data", data, "page", obj("next", next));
    }

    /** likeOrNot "1" adds a like, else takes one back. */
    private synchronized Object like(StubServer.Req r) {
        for (JsonObject c : comments) {
            if (str(c, "id").equals(r.q("commentId", ""))) {
                c.addProperty("likes", Math.max(0, c.get("likes").getAsInt() + ("1".equals(r.q("likeOrNot", "")) ? 1 : -1)));
                return obj("code", 0, "msg", "");
            }
        }
        return obj("code", 404, "msg", "no comment");
    }

    /** A new comment under the posting user's name with its picture or video; a reply carries the comment it answers. */
    private synchronized Object add(StubServer.Req r) {
        JsonObject b = r.body;
        if (str(b, "content").trim().isEmpty() || str(b, "articleId").isEmpty()) {
            return obj("code", 400, "msg", "empty comment");
        }
        JsonObject c = obj("id", String.valueOf(++lastId), "articleId", str(b, "articleId"), "sysCode", str(b, "sysCode"),
                "categoryId", str(b, "categoryId"), "content", str(b, "content"), "username", str(b, "userName"),
                "userIcon", str(b, "userIcon"), "userOpenId", str(b, "userOpenId"), "imagePath", str(b, "imagePath"),
                "videoUrl", str(b, "videoUrl"), "likes", 0,
                "date", OffsetDateTime.now(ZoneOffset.UTC).format(UTC), "at", System.currentTimeMillis());
        for (JsonObject p : comments) {
            if (!str(b, "replyCommentId").isEmpty() && str(p, "id").equals(str(b, "replyCommentId"))) {
                JsonObject parent = p.deepCopy();
                parent.remove("parent");
                c.add("parent", parent);
            }
        }
        comments.add(c);
        return obj("code", 0, "msg", "", "data", c);
    }

    /** An article's comments, oldest first (the live room's chat). */
    synchronized List<JsonObject> of(String articleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (articleId.equals(str(c, "articleId"))) {
                out.add(c.deepCopy());
            }
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
