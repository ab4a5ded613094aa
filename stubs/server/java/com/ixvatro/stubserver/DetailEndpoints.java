// Stand-in for the app backend's article endpoints (article, paper, government, question and
// public-information detail by id, praise) and the article pages the detail web view loads, served
// from data.json's "articles" because the real backend is not reachable here.
package com.ixvatro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.ixvatro.stubserver.StubServer.obj;
import static java.nio.charset.StandardCharsets.UTF_8;

class DetailEndpoints {
    private final JsonObject articles;

    DetailEndpoints(StubServer s) {
        articles = s.data.getAsJsonObject("articles");
        s.route("GET", "/api/v2/articles/detail/{id}", r -> detail(r, r.params.get("id"), null, "data"));
        s.route("GET", "/api/v2/articles/info/{id}", r -> detail(r, r.params.get("id"), "gov", "data"));
        s.route("GET", "/api/asks/detail/{id}", r -> detail(r, r.params.get("id"), "ask", "data"));
        s.route("GET", "/api/zwgk/publicInfoDetail", r -> detail(r, r.q("id", ""), "public", "data"));
        // The paper endpoint answers in "item".
        s.route("GET", "/api/v2/paper/detail", r -> detail(r, r.q("articleId", ""), "paper", "item"));
        s.route("POST", "/api/v2/articles/likeArticleOrNot",
                r -> praise(r.q("articleId", ""), "likes", "1".equals(r.q("likeOrNot", ""))));
        s.route("GET", "/api/asks/support/{id}", r -> praise(r.params.get("id"), "zanNum", true));
        s.route("GET", "/detail/page/{id}", this::page);
        s.route("GET", "/detail/image/{name}", r -> image());
    }

    /**
     * The article under its bean's key; each endpoint knows only the articles of its kind, the
     * article endpoint (kind null) every kind's, whose type and sysCode tell the app where to go.
     * An offline one answers code -1, an unknown id 404.
     */
    private Object detail(StubServer.Req r, String id, String kind, String key) {
        JsonObject a = articles.getAsJsonObject(id);
        if (a == null || (kind != null && !kind.equals(str(a, "kind")))) {
            return obj("code", 404, "msg", "no article " + id);
        }
        if (a.has("offline") && a.get("offline").getAsBoolean()) {
            return obj("code", -1, "msg", "offline");
        }
        JsonObject out = a.deepCopy();
        String base = "http://" + r.headers.getFirst("Host");
        out.addProperty("shareUrl", base + "/detail/page/" + id);
        absolute(out, base);
        return obj("code", 0, "msg", "", key, out);
    }

    /** Site-relative image and media urls become urls of this server. */
    private static void absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/detail/")) {
                    f.setValue(new JsonPrimitive(base + v.getAsString()));
                } else {
                    absolute(v, base);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray arr = e.getAsJsonArray();
            for (int i = 0; i < arr.size(); i++) {
                JsonElement v = arr.get(i);
                if (v.isJsonPrimitive() && v.getAsString().startsWith("/detail/")) {
                    arr.set(i, new JsonPrimitive(base + v.getAsString()));
                } else {
                    absolute(v, base);
                }
            }
        }
    }

    /** One more like (one less for an unlike), kept in memory for the next detail request. */
    private Object praise(String id, String field, boolean like) {
        JsonObject a = articles.getAsJsonObject(id);
        if (a == null) {
            return obj("code", 404, "msg", "no article " + id);
        }
        synchronized (articles) {
            a.addProperty(field, Math.max(0, (a.has(field) ? a.get(field).getAsInt() : 0) + (like ? 1 : -1)));
        }
        return obj("code", 0, "msg", "");
    }

    /** The article page: title, source, date and content at the asked font size (1-5). */
    private Object page(StubServer.Req r) {
        JsonObject a = articles.getAsJsonObject(r.params.get("id"));
        if (a == null) {
            return obj("code", 404, "msg", "no article");
        }
        int size = Math.max(1, Math.min(5, r.qInt("fontsize", 3)));
        return new StubServer.Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(a, "title")
                + "</title></head><body style=\"font-size:" + (12 + 2 * size) + "px\"><h1>" + str(a, "title")
                + "</h1><p>" + str(a, "source") + " " + str(a, "date") + "</p>"
                + (a.has("content") ? str(a, "content") : "<p>" + str(a, "description") + "</p>") + "</body></html>").getBytes(UTF_8));
    }

    /** A plain grey placeholder picture for every image url of the articles. */
    private static Object image() throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StubServer.Raw("image/png", out.toByteArray());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
