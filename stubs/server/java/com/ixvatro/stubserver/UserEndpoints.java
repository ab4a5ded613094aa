// Stand-in for the user centre's endpoints (login, collections, nickname, subscriptions, help) of
// www.hlj.gov.cn, which is not reachable here: accounts come from data.json "users"; tickets,
// collections and changes are kept in memory.
package com.ixvatro.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.ixvatro.stubserver.StubServer.obj;

class UserEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tickets = new HashMap<>();
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Set<String> subscriptions = new HashSet<>();
    private final Set<String> helps = new HashSet<>();
    private int nextId = 1;

    UserEndpoints(StubServer s) {
        for (JsonElement u : s.data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            users.add(user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement c : user.getAsJsonArray("collections")) {
                rows.add(row(user.get("uuid").getAsString(), c.getAsJsonObject()));
            }
            collections.put(user.get("uuid").getAsString(), rows);
        }
        s.route("POST", "/reception/uc/user/app-login", this::login);
        s.route("GET", "/reception/collect/list", this::collectList);
        s.route("GET", "/reception/collect/isCollect", this::isCollect);
        s.route("POST", "/reception/collect/add", this::addCollect);
        s.route("POST", "/reception/collect/deleteByManuscriptId", this::deleteCollect);
        s.route("PATCH", "/user/people/change_nick_name", this::changeNickName);
        s.route("POST", "/user/people/subscribeOrNot", this::subscribe);
        s.route("POST", "/user/people/saveHelp", this::saveHelp);
    }

    private synchronized Object login(StubServer.Req req) {
        String name = str(req.body, "loginName");
        for (JsonObject user : users) {
            if ((name.equals(str(user, "loginname")) || name.equals(str(user, "mobile")))
                    && str(req.body, "password").equals(str(user, "password"))) {
                String ticket = UUID.randomUUID().toString().replace("-", "");
                tickets.put(ticket, user);
                JsonObject info = user.deepCopy();
                info.remove("password");
                info.remove("collections");
                return obj("code", 200, "msg", "success", "data", obj("ticket", ticket, "userinfo", info));
            }
        }
        return obj("code", 500, "msg", "登录失败", "data", obj("ticket", "", "msg", "无该用户信息"));
    }

    /** The collections of the user named by the uuid header, or null for an unknown user. */
    private List<JsonObject> collectionsOf(StubServer.Req req) {
        String uuid = req.headers.getFirst("uuid");
        return uuid == null ? null : collections.get(uuid);
    }

    private static Object notLoggedIn() {
        return obj("code", 401, "msg", "用户未登录");
    }

    private synchronized Object collectList(StubServer.Req req) {
        List<JsonObject> rows = collectionsOf(req);
        if (rows == null) {
            return notLoggedIn();
        }
        List<JsonObject> newestFirst = new ArrayList<>(rows);
        Collections.reverse(newestFirst);
        return obj("code", 200, "msg", "success", "rows", newestFirst, "total", rows.size());
    }

    private synchronized Object isCollect(StubServer.Req req) {
        List<JsonObject> rows = collectionsOf(req);
        if (rows == null) {
            return notLoggedIn();
        }
        return obj("code", 200, "msg", "success", "data", find(rows, req.q("manuscriptId", "")) == null ? 0 : 1);
    }

    private synchronized Object addCollect(StubServer.Req req) {
        List<JsonObject> rows = collectionsOf(req);
        if (rows == null) {
            return notLoggedIn();
        }
        if (find(rows, str(req.body, "manuscriptId")) == null) {
            rows.add(row(req.headers.getFirst("uuid"), req.body));
        }
        return obj("code", 200, "msg", "收藏成功", "data", 1);
    }

    private synchronized Object deleteCollect(StubServer.Req req) {
        List<JsonObject> rows = collectionsOf(req);
        if (rows == null) {
            return notLoggedIn();
        }
        JsonObject row = find(rows, str(req.body, "manuscriptId"));
        if (row == null) {
            return obj("code", 500, "msg", "未收藏该稿件", "data", 0);
        }
        rows.remove(row);
        return obj("code", 200, "msg", "取消收藏成功", "data", 1);
    }

    private JsonObject row(String uuid, JsonObject from) {
        JsonObject row = obj("id", nextId++, "userId", uuid, "manuscriptId", str(from, "manuscriptId"),
                "articleName", str(from, "articleName"), "articleAddress", str(from, "articleAddress"),
                "createDate", from.has("createDate") ? str(from, "createDate") : OffsetDateTime.now().format(TIME));
        if (from.has("imgUrl")) {
            row.add("imgUrl", from.get("imgUrl"));
        }
        return row;
    }

    private static JsonObject find(List<JsonObject> rows, String manuscriptId) {
        for (JsonObject row : rows) {
            if (manuscriptId.equals(str(row, "manuscriptId"))) {
                return row;
            }
        }
        return null;
    }

    /** The account of a valid access_token, or null. */
    private JsonObject byToken(StubServer.Req req) {
        return tickets.get(req.q("access_token", ""));
    }

    /** The uuid of the user a ticket was issued to, or null. */
    synchronized String uuidOf(String ticket) {
        JsonObject user = tickets.get(ticket);
        return user == null ? null : str(user, "uuid");
    }

    private static Object tokenError() {
        return obj("code", -2, "msg", "token无效，请重新登录");
    }

    private synchronized Object changeNickName(StubServer.Req req) {
        JsonObject user = byToken(req);
        if (user == null) {
            return tokenError();
        }
        String nickName = str(req.body, "nickName").trim();
        if (nickName.isEmpty() || nickName.length() > 16) {
            return obj("code", -1, "msg", "昵称须为1到16个字");
        }
        user.addProperty("username", nickName);
        return obj("code", 0, "msg", "修改成功");
    }

    private synchronized Object subscribe(StubServer.Req req) {
        JsonObject user = byToken(req);
        if (user == null) {
            return tokenError();
        }
        String key = str(user, "uuid") + "/" + req.q("orgId", "");
        boolean subscribed = subscriptions.add(key) || !subscriptions.remove(key);
        return obj("code", 0, "msg", subscribed ? "订阅成功" : "取消订阅成功");
    }

    private synchronized Object saveHelp(StubServer.Req req) {
        JsonObject user = byToken(req);
        if (user == null) {
            return tokenError();
        }
        helps.add(str(user, "uuid") + "/" + str(req.body, "articleId"));
        return obj("code", 0, "msg", "success");
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
