// Stand-in for the map service's place search, which the message board's place screen
// (/message/location) asks: GET /place/search?keyword=... answers data.json's "places" (name as
// "threadPlace", address, longitude, latitude) whose name or address holds the keyword.
package com.ixvatro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class PlaceEndpoints {
    PlaceEndpoints(StubServer s) {
        JsonArray places = s.data.getAsJsonArray("places");
        s.route("GET", "/place/search", r -> {
            String keyword = r.q("keyword", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : places) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("threadPlace").getAsString().contains(keyword) || p.get("address").getAsString().contains(keyword)) {
                    found.add(p);
                }
            }
            return found;
        });
    }
}
