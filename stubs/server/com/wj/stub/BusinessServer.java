package com.wj.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sd.core.common.parse.JsonMananger;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.util.StringCodec;
import com.wj.index.StaffBO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the iHomePlatform business server, which can't be had here. A JDK HttpServer on
 * 127.0.0.1 serves /iHomePlatform/Business: it decrypts each parameter with StringCodec, as the
 * app's EncryptUtils encrypts them, and answers the rids the app calls with {"kind":K,"data":"..."},
 * data being JSON text computed from the sample data set business-data.json beside this file,
 * whose times are relative to today. The app reaches it through the JVM's standard proxy settings
 * (http.proxyHost, http.proxyPort), which start() points at it, so RequestUrl's URLs stay as they
 * are.
 */
public class BusinessServer implements HttpHandler {
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;

    private BusinessServer() throws IOException {
        data = gson.fromJson(new InputStreamReader(BusinessServer.class.getResourceAsStream("business-data.json"), "UTF-8"), JsonObject.class);
        for (String list : new String[]{"records", "patrols"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                for (String field : new String[]{"atTime", "startTime", "endTime"}) {
                    if (o.has(field)) {
                        o.addProperty(field, absoluteTime(o.get(field).getAsString()));
                    }
                }
                if (list.equals("patrols")) {
                    o.addProperty("personnelName", find("staff", "personnelId", o.get("personnelId").getAsInt()).get("name").getAsString());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/iHomePlatform/Business", this);
    }

    /**
     * Starts a server on a free port of 127.0.0.1 and points the JVM's HTTP proxy settings at it.
     */
    public static BusinessServer start() throws IOException {
        BusinessServer s = new BusinessServer();
        s.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.server.getAddress().getPort()));
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Writes the staff member with this account into the app's cache as the StaffBO that the
     * login screen, which is not part of this code, stores there.
     */
    public void signIn(File cacheDir, String account) throws IOException {
        StaffBO staff = JsonMananger.jsonToBean(find("staff", "account", account).toString(), StaffBO.class);
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(cacheDir, "StaffBO")));
        out.writeObject(staff);
        out.close();
    }

    // "-N HH:mm:ss" is N days before today at that time
    private static String absoluteTime(String relative) {
        String[] parts = relative.split(" ");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[0]));
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + parts[1] + ".000";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        for (String piece : exchange.getRequestURI().getRawQuery().split("&")) {
            if (!piece.isEmpty()) {
                int eq = piece.indexOf('=');
                params.put(piece.substring(0, eq), StringCodec.aes_decrypt(piece.substring(eq + 1)));
            }
        }
        JsonObject answer = answer(Integer.parseInt(params.get("rid")), params);
        byte[] body = (answer == null ? "unknown rid" : answer.toString()).getBytes("UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JsonObject answer(int rid, Map<String, String> p) {
        switch (rid) {
            case 1242: //服务器时间
                return answer(7334, String.valueOf(System.currentTimeMillis()));
            case 1224: { //按手机号查用户
                JsonObject staff = find("staff", "phone", p.get("phone"));
                return answer(7304, staff == null ? "" : staff.toString());
            }
            case 1240: //部门
                return answer(7332, find("departments", "id", Integer.parseInt(p.get("id"))).toString());
            case 1241: //岗位
                return answer(7333, find("jobs", "id", Integer.parseInt(p.get("id"))).toString());
            case 1226: //个人打卡记录, 时间正序
                return answer(7307, page(select("records", "atTime", p, true), p, false));
            case 1247: //全部巡更
                return answer(7341, page(select("patrols", "startTime", p, false), p, true));
            case 1249: //个人巡更, 最新在前
                return answer(7343, page(select("patrols", "startTime", p, true), p, true));
            default:
                return null;
        }
    }

    private static JsonObject answer(int kind, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("data", data);
        return o;
    }

    private JsonObject find(String list, String key, Object value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (value instanceof Integer ? v.getAsInt() == (Integer) value : v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // the entries of list whose time lies in [start_time, end_time), of personnel_id when asked by person
    private List<JsonObject> select(String list, final String timeField, Map<String, String> p, boolean byPerson) {
        List<JsonObject> selected = new ArrayList<JsonObject>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            String time = o.get(timeField).getAsString();
            if (time.compareTo(p.get("start_time")) >= 0 && time.compareTo(p.get("end_time")) < 0
                    && (!byPerson || o.get("personnelId").getAsString().equals(p.get("personnel_id")))) {
                selected.add(o);
            }
        }
        Collections.sort(selected, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.get(timeField).getAsString().compareTo(b.get(timeField).getAsString());
            }
        });
        return selected;
    }

    // page page_index of page_count entries, the newest first when asked
    private static String page(List<JsonObject> selected, Map<String, String> p, boolean newestFirst) {
        if (newestFirst) {
            Collections.reverse(selected);
        }
        int count = Integer.parseInt(p.get("page_count"));
        int from = Math.min(selected.size(), Integer.parseInt(p.get("page_index")) * count);
        JsonArray page = new JsonArray();
        for (JsonObject o : selected.subList(from, Math.min(selected.size(), from + count))) {
            page.add(o);
        }
        return page.toString();
    }
}
