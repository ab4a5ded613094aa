// Stand-in for the app backend's news endpoints (channel tree, channel news lists, home banner and
// services, site search), served from data.json because the real backend is not reachable here.
package com.ixvatro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static com.ixvatro.stubserver.StubServer.obj;

class NewsEndpoints {
    private static final String SITE = "https://www.hlj.gov.cn";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final String[] TEXT = {"channelCodeName", "channelId", "channelName", "content", "contentHtml",
            "manuscriptId", "memo", "publishedTimeStr", "subTitle", "title", "url", "websiteId"};

    private final Map<String, JsonObject> channels = new LinkedHashMap<>();
    private final Map<String, String> names = new HashMap<>();
    private final Map<String, List<JsonObject>> lists = new LinkedHashMap<>();

    NewsEndpoints(StubServer s) {
        index(s.data.getAsJsonObject("channels"));
        for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("news").entrySet()) {
            JsonObject ch = channels.get(e.getKey());
            load(e.getKey(), e.getValue(), ch == null ? "" : str(ch, "channelCode"));
        }
        for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("fixedLists").entrySet()) {
            JsonObject list = e.getValue().getAsJsonObject();
            names.put(e.getKey(), str(list, "channelName"));
            load(e.getKey(), list.get("results"), "");
        }
        s.route("GET", "/common/getChannelList", this::channelList);
        s.route("GET", "/common/search/{categoryId}", this::newsList);
        s.route("GET", "/so/s", this::siteSearch);
    }

    private void index(JsonObject ch) {
        channels.put(str(ch, "channelId"), ch);
        names.put(str(ch, "channelId"), str(ch, "channelName"));
        if (ch.has("children")) {
            for (JsonElement c : ch.getAsJsonArray("children")) {
                index(c.getAsJsonObject());
            }
        }
    }

    /** Fills what the list's key implies and what NewsItem must never get as null. */
    private void load(String id, JsonElement items, String code) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement el : items.getAsJsonArray()) {
            JsonObject it = el.getAsJsonObject();
            putIfAbsent(it, "channelId", id);
            putIfAbsent(it, "channelName", names.getOrDefault(id, ""));
            putIfAbsent(it, "channelCodeName", code);
            for (String k : TEXT) {
                putIfAbsent(it, k, "");
            }
            for (String k : new String[] {"domainMetaList", "resList"}) {
                if (!it.has(k) || it.get(k).isJsonNull()) {
                    it.add(k, new JsonArray());
                }
            }
            if (!it.has("publishedTime")) {
                String t = str(it, "publishedTimeStr");
                it.addProperty("publishedTime", t.isEmpty() ? 0 : OffsetDateTime.parse(t, TIME).toInstant().toEpochMilli());
            }
            list.add(it);
        }
        lists.put(id, newestFirst(list));
    }

    /** E1: the channel with the asked code and its children. */
    private Object channelList(StubServer.Req r) {
        String code = r.q("channelCode", "");
        for (JsonObject ch : channels.values()) {
            if (code.equals(str(ch, "channelCode"))) {
                return obj("code", 200, "results", ch);
            }
        }
        return obj("code", 404, "results", new JsonObject());
    }

    /** E2-E5: a channel's (with _isAgg=true, also its sub-channels') items, page 1-based. */
    private Object newsList(StubServer.Req r) {
        String id = r.params.get("categoryId");
        List<String> ids = new ArrayList<>();
        ids.add(id);
        if ("true".equals(r.q("_isAgg", "")) && channels.containsKey(id)) {
            addChildren(channels.get(id), ids);
        }
        List<JsonObject> all = new ArrayList<>();
        for (String i : ids) {
            all.addAll(lists.getOrDefault(i, new ArrayList<>()));
        }
        newestFirst(all);
        int page = Math.max(1, r.qInt("page", 1));
        int rows = r.qInt("_pageSize", 0);
        if (rows <= 0) {
            rows = all.size();
        }
        JsonObject data = obj("channelId", id, "page", page,
                "relateSubChannels", String.join(",", ids.subList(1, ids.size())), "rows", rows,
                "total", all.size(), "results", slice(all, (long) (page - 1) * rows, rows));
        return obj("channelName", names.getOrDefault(id, ""), "data", data, "locationUrl", "");
    }

    private void addChildren(JsonObject ch, List<String> ids) {
        if (ch.has("children")) {
            for (JsonElement c : ch.getAsJsonArray("children")) {
                ids.add(str(c.getAsJsonObject(), "channelId"));
                addChildren(c.getAsJsonObject(), ids);
            }
        }
    }

    /**
     * E6: case-insensitive search of all items' titles and contents, matches wrapped in <span>.
     * The request's pageNum is 0-based; searchCondition.pageNum answers with the pages sent so
     * far (pageNum + 1), which is what the caller's pageNum * pageSize < total test expects.
     */
    private Object siteSearch(StubServer.Req r) {
        String word = r.q("searchWord", "").trim();
        String column = r.q("colunm", "");
        int num = Math.max(0, r.qInt("pageNum", 0));
        int size = Math.max(1, r.qInt("pageSize", 10));
        Pattern p = Pattern.compile(Pattern.quote(word), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        List<JsonObject> hits = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (List<JsonObject> list : lists.values()) {
            for (JsonObject it : list) {
                boolean match = !word.isEmpty() && (p.matcher(str(it, "title")).find() || p.matcher(str(it, "content")).find());
                if (match && (column.isEmpty() || column.equals(str(it, "channelName"))) && seen.add(str(it, "manuscriptId"))) {
                    hits.add(it);
                }
            }
        }
        newestFirst(hits);
        JsonArray found = new JsonArray();
        for (JsonObject it : slice(hits, (long) num * size, size)) {
            String url = str(it, "url");
            found.add(obj("id", str(it, "manuscriptId"), "column", str(it, "channelName"),
                    "title", p.matcher(str(it, "title")).replaceAll("<span>$0</span>"),
                    "content", p.matcher(str(it, "content")).replaceAll("<span>$0</span>"),
                    "pubDate", str(it, "publishedTimeStr"),
                    "url", url.startsWith("http") ? url : SITE + (url.startsWith("/") ? "" : "/") + url));
        }
        String site = r.q("siteCode", "");
        JsonObject condition = obj("allSearchWord", word, "column", column, "endTime", "", "orderBy", 0,
                "pageNum", num + 1, "pageSize", size, "siteCode", site, "startTime", "", "wordPlace", 0);
        JsonObject all = obj("message", "", "searchCondition", condition, "searchTotal", found, "status", 0,
                "total", hits.size());
        return obj("pageSize", String.valueOf(size), "searchResultAll", all, "siteCode", site, "totalSearch", hits.size());
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingLong((JsonObject it) -> it.get("publishedTime").getAsLong()).reversed());
        return list;
    }

    private static List<JsonObject> slice(List<JsonObject> list, long from, int n) {
        return from >= list.size() ? new ArrayList<>() : list.subList((int) from, (int) Math.min(list.size(), from + n));
    }

    private static void putIfAbsent(JsonObject o, String key, String value) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            o.addProperty(key, value);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
