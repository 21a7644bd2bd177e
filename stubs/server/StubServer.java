/*
 * Stand-in for the app's backend and for the Trakt service (neither can be had here): one JDK HTTP
 * server whose answers are computed from a catalog data file (stubs/catalog.json) and from the
 * requests it gets. The backend watch list, continue watching and the Trakt sign-in and lists live
 * in memory. It names no real host: image, media and download paths point back at this server.
 * Backend watch-list calls need "Authorization: Bearer <user token>"; Trakt calls (under /trakt/)
 * need the token that POST /trakt/login handed out, else they answer 401.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer {
    private final HttpServer http;
    /**
     * Parsed once at start; routes read it again on every request, so edits through catalog() show
     * in later answers.
     */
    private final JSONObject catalog;
    /** The backend watch list (catalog ids), newest first; its pages filter it by media type. */
    private final List<Long> watchList = new ArrayList<>();
    /**
     * Holds the catalog's own item objects; each needs a movieId, which home and DELETE /continue
     * match on.
     */
    private final List<JSONObject> continueWatching = new ArrayList<>();
    /**
     * Keyed "watchlist", "favorites" and "history", each a list of imdb ids; POST /trakt/sync
     * appends to the watchlist one.
     */
    private final Map<String, List<String>> traktLists = new HashMap<>();
    /**
     * Null while signed out; each login replaces it, so a token from an earlier login then gets
     * 401.
     */
    private String traktToken;
    private int traktLogins;
    /**
     * Insertion-ordered, so dispatch tries routes in registration order and the first whose method
     * and regex both match wins.
     */
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** The paths of the requests received, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * The answer's toString() becomes the response body, so a JSONObject or a JSONArray can be
     * returned as is.
     */
    private interface Route {
        Object answer(Req r) throws Exception;
    }

    /** One request: its path groups, query, body, and this server's own address. */
    private record Req(Matcher path, Map<String, String> query, JSONObject body, String auth, String base) {
        /**
         * Parses the route's first capture group, e.g. 42 for DELETE /watchlist/42; digits beyond
         * long range give a NumberFormatException, which handle answers with 400.
         */
        long id() {
            return Long.parseLong(path.group(1));
        }

        /**
         * A missing page gives 1; a non-numeric one gives a NumberFormatException and so a 400.
         */
        int page() {
            return Integer.parseInt(query.getOrDefault("page", "1"));
        }
    }

    /**
     * Thrown by routes to choose the HTTP status; handle sends its message as {"error": ...}.
     */
    private static final class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * State is loaded and every route registered before http.start(), so no request can arrive
     * before its route exists; a catalog missing any key read here makes the constructor throw
     * JSONException.
     */
    private StubServer(int port, File catalogFile) throws IOException, JSONException {
        catalog = new JSONObject(Files.readString(catalogFile.toPath()));
        // The ids are copied, so later watch-list changes leave the catalog's own "watchList"
        // array as loaded; Number covers both Integer and Long values from the parser.
        for (Object id : each(catalog.getJSONArray("watchList"))) watchList.add(((Number) id).longValue());
        JSONArray items = catalog.getJSONArray("continueWatching");
        for (int i = 0; i < items.length(); i++) continueWatching.add(items.getJSONObject(i));
        JSONObject trakt = catalog.getJSONObject("trakt");
        for (String name : new String[] {"watchlist", "favorites", "history"}) {
            List<String> list = new ArrayList<>();
            for (Object imdb : each(trakt.getJSONArray(name))) list.add((String) imdb);
            traktLists.put(name, list);
        }

        route("GET /home", this::home);
        route("GET /genres", r -> catalog.getJSONArray("genres"));
        route("GET /movies", r -> byImdb(r));
        route("GET /series/(\\d+)/seasons", r -> seasons(r));
        route("GET /episodes/(\\d+)/source", r -> episodeSource(r));
        // The settings' players array is answered wrapped under "source".
        route("GET /players", r -> new JSONObject().put("source", settings().getJSONArray("players")));
        route("GET /watchlist", r -> watchListPage(r));
        // The id comes from the JSON body; a body without it throws JSONException, answered 400.
        route("POST /watchlist", r -> changeWatchList(r, r.body().getLong("id"), true));
        route("DELETE /watchlist/(\\d+)", r -> changeWatchList(r, r.id(), false));
        route("DELETE /continue/(\\d+)", r -> {
            // optLong gives 0 for an item without movieId; nothing removed means 404.
            if (!continueWatching.removeIf(item -> item.optLong("movieId") == r.id())) throw new Status(404, "not in continue watching");
            return new JSONObject();
        });
        route("GET /avatars", r -> withUrls(catalog.getJSONArray("avatars"), r, "url"));
        // The single version object is wrapped in an array so withUrls can prefix its url, then
        // taken back out.
        route("GET /version", r -> withUrls(new JSONArray().put(catalog.getJSONObject("latestVersion")), r, "url").get(0));
        route("GET /settings", r -> settings());
        route("GET /sync", r -> new JSONObject().put("key", "catalog_version").put("value", catalog.getString("version")));
        route("GET /loop", r -> new JSONObject().put("force", settings().getBoolean("forceExternalPlayer")));
        // No credentials are checked; the counter is incremented first, so the first login answers
        // "trakt-1".
        route("POST /trakt/login", r -> new JSONObject().put("token", traktToken = "trakt-" + ++traktLogins));
        route("POST /trakt/logout", r -> {
            traktToken = null;
            return new JSONObject();
        });
        route("GET /trakt/profile", r -> traktProfile(r));
        // Appends backend watch-list items missing from the Trakt watchlist, in backend order
        // (newest first), then answers the profile with the new count; needs a Trakt sign-in, and
        // an id no longer in the catalog makes it 404.
        route("POST /trakt/sync", r -> {
            List<String> list = traktList(r, "watchlist");
            for (long id : watchList) {
                String imdb = movie(id).getString("imdb");
                if (!list.contains(imdb)) list.add(imdb);
            }
            return traktProfile(r);
        });
        // Watchlist and history are paged with pageSize; favorites come whole.
        route("GET /trakt/watchlist", r -> traktItems(pageOf(traktList(r, "watchlist"), r.page())));
        route("GET /trakt/favorites", r -> traktItems(traktList(r, "favorites")));
        route("GET /trakt/history", r -> traktItems(pageOf(traktList(r, "history"), r.page())));

        // Bound to loopback only; port 0 lets the system choose a free port, which port() then
        // reports.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port, File catalog) throws IOException, JSONException {
        return new StubServer(port, catalog);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The catalog as this server holds it; changes made to it show in the next answers. */
    public JSONObject catalog() {
        // Same object, not a copy; edits to its watchList, continueWatching or trakt arrays do not
        // show, since those were copied at start.
        return catalog;
    }

    /** The title of the i-th item of the home carousel (the catalog's first items, in order). */
    public String catalogTitle(int i) throws JSONException {
        // Items 0 to 4 are the carousel; an index past the movies array throws JSONException.
        return catalog.getJSONArray("movies").getJSONObject(i).getString("title");
    }

    public static void main(String[] args) throws Exception {
        // The first argument sets the port, else 0 for any free one; the chosen port is printed.
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, new File("stubs/catalog.json"));
        System.out.println(server.port());
    }

    private void route(String key, Route route) {
        routes.put(key, route);
    }

    /**
     * Synchronized, so no two requests change the watch list, continue watching or Trakt state at
     * once; the path is recorded before dispatch, so failed requests are listed too. Status keeps
     * its own code, parse errors become 400, anything else 500, and every answer is sent as JSON.
     */
    private synchronized void handle(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestURI().getPath());
        int code = 200;
        Object answer;
        try {
            answer = dispatch(ex);
        } catch (Status e) {
            code = e.code;
            answer = "{\"error\":" + JSONObject.quote(e.getMessage()) + "}";
        } catch (Exception e) {
            code = e instanceof JSONException || e instanceof NumberFormatException ? 400 : 500;
            answer = "{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Only after a route matches are the query, body and header read; a path no route matches gets
     * 404, even when only the method differs.
     */
    private Object dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] key = e.getKey().split(" ");
            Matcher m = Pattern.compile(key[1]).matcher(path);
            if (!key[0].equals(ex.getRequestMethod()) || !m.matches()) continue;
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            // Keys are taken raw and values URL-decoded; a repeated key keeps its last value, and
            // a key without "=" gets "".
            if (raw != null) for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Without a Bearer header auth is "", which the watch-list routes take as no user; any
            // non-empty token is accepted there.
            auth = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            // A non-blank body that is not a JSON object throws JSONException (400); base comes
            // from the Host header, so produced links point at the address the client used.
            return e.getValue().answer(new Req(m, query, body.isBlank() ? new JSONObject() : new JSONObject(body),
                    auth, "http://" + ex.getRequestHeaders().getFirst("Host")));
        }
        throw new Status(404, "no route for " + ex.getRequestMethod() + " " + path);
    }

    private static List<Object> each(JSONArray array) throws JSONException {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) out.add(array.get(i));
        return out;
    }

    private JSONObject settings() throws JSONException {
        return catalog.getJSONObject("settings");
    }

    /**
     * Linear search; the 404 propagates to any caller, so one stale id fails a whole page or home
     * answer.
     */
    private JSONObject movie(long id) throws JSONException {
        for (Object o : each(catalog.getJSONArray("movies"))) {
            if (((JSONObject) o).getLong("id") == id) return (JSONObject) o;
        }
        throw new Status(404, "no movie " + id);
    }

    /** A catalog item as the app sees it: no seasons or sources, addresses on this server. */
    private JSONObject movieJson(JSONObject item, Req r) throws JSONException {
        JSONObject m = new JSONObject();
        for (String key : new String[] {"id", "title", "type", "year", "genres", "quality", "imdb"}) m.put(key, item.get(key));
        m.put("thumbnail", r.base() + item.getString("thumbnail"));
        m.put("poster", item.isNull("poster") ? JSONObject.NULL : r.base() + item.getString("poster"));
        // True only when the request carries a token and the id is on the watch list.
        m.put("isFavorite", !r.auth().isEmpty() && watchList.contains(item.getLong("id")));
        return m;
    }

    private JSONArray movies(Iterable<?> ids, Req r) throws JSONException {
        JSONArray out = new JSONArray();
        for (Object id : ids) out.put(movieJson(movie(((Number) id).longValue()), r));
        return out;
    }

    private JSONArray withUrls(JSONArray items, Req r, String key) throws JSONException {
        JSONArray out = new JSONArray();
        for (Object o : each(items)) {
            // Each item is copied by reparsing, so prefixing the url leaves the catalog's item
            // unchanged.
            JSONObject item = new JSONObject(o.toString());
            out.put(item.put(key, r.base() + item.getString(key)));
        }
        return out;
    }

    /** The home rows: carousel (first five items), continue watching, genres with all items, categories. */
    private JSONObject home(Req r) throws JSONException {
        JSONArray all = new JSONArray();
        Set<String> used = new LinkedHashSet<>();
        for (Object o : each(catalog.getJSONArray("movies"))) {
            all.put(movieJson((JSONObject) o, r));
            for (Object g : each(((JSONObject) o).getJSONArray("genres"))) used.add((String) g);
        }
        JSONArray carousel = new JSONArray();
        for (int i = 0; i < Math.min(5, all.length()); i++) carousel.put(all.get(i));
        JSONArray cont = new JSONArray();
        for (JSONObject item : continueWatching) {
            cont.put(new JSONObject(item.toString()).put("movie", movieJson(movie(item.getLong("movieId")), r)));
        }
        JSONArray genres = new JSONArray();
        for (Object g : each(catalog.getJSONArray("genres"))) {
            String name = ((JSONObject) g).getString("name");
            if (used.contains(name)) genres.put(name);
        }
        JSONArray categories = new JSONArray();
        for (Object o : each(catalog.getJSONArray("categories"))) {
            JSONObject c = (JSONObject) o;
            categories.put(new JSONObject().put("id", c.get("id")).put("title", c.get("title"))
                    .put("movies", movies(each(c.getJSONArray("movies")), r)));
        }
        return new JSONObject().put("carousel", carousel).put("continue", cont).put("genres", genres)
                .put("movies", all).put("categories", categories);
    }

    private JSONArray byImdb(Req r) throws JSONException {
        JSONArray out = new JSONArray();
        // Answers follow the query's id order, one entry per catalog match; a missing imdb
        // parameter splits to a single "", which matches no item with an imdb id.
        for (String imdb : r.query().getOrDefault("imdb", "").split(",")) {
            for (Object o : each(catalog.getJSONArray("movies"))) {
                if (imdb.equals(((JSONObject) o).getString("imdb"))) out.put(movieJson((JSONObject) o, r));
            }
        }
        return out;
    }

    /** A series' seasons, newest first (the app walks them in reverse to go forward). */
    private JSONArray seasons(Req r) throws JSONException {
        JSONArray seasons = movie(r.id()).optJSONArray("seasons");
        if (seasons == null) throw new Status(404, "not a series");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : each(seasons)) {
            JSONObject s = (JSONObject) o;
            JSONArray episodes = new JSONArray();
            for (Object e : each(s.getJSONArray("episodes"))) {
                JSONObject ep = (JSONObject) e;
                episodes.put(new JSONObject().put("id", ep.get("id")).put("seasonId", s.get("id"))
                        .put("number", ep.get("number")).put("title", ep.get("title")));
            }
            out.add(new JSONObject().put("id", s.get("id")).put("number", s.get("number")).put("episodes", episodes));
        }
        // Descending by number; a season without one counts as 0 and goes last.
        out.sort((a, b) -> b.optInt("number") - a.optInt("number"));
        return new JSONArray(out);
    }

    /** An episode's streams by quality tier; url is the best one, null when it has none. */
    private JSONObject episodeSource(Req r) throws JSONException {
        for (Object o : each(catalog.getJSONArray("movies"))) {
            for (Object s : each(((JSONObject) o).has("seasons") ? ((JSONObject) o).getJSONArray("seasons") : new JSONArray())) {
                for (Object e : each(((JSONObject) s).getJSONArray("episodes"))) {
                    JSONObject ep = (JSONObject) e;
                    if (ep.getLong("id") != r.id()) continue;
                    JSONObject source = new JSONObject();
                    Object best = JSONObject.NULL;
                    for (String tier : new String[] {"fullhd", "hd", "sd", "sdp", "auto"}) {
                        JSONArray urls = new JSONArray();
                        for (Object x : each(ep.getJSONArray("sources"))) {
                            JSONObject src = (JSONObject) x;
                            if (!tier.equals(src.getString("quality"))) continue;
                            urls.put(new JSONObject().put("url", r.base() + src.getString("url"))
                                    .put("type", src.get("type")).put("size", src.get("size")));
                            if (best == JSONObject.NULL) best = r.base() + src.getString("url");
                        }
                        source.put(tier, urls);
                    }
                    return new JSONObject().put("episodeId", r.id()).put("url", best).put("source", source);
                }
            }
        }
        throw new Status(404, "no episode " + r.id());
    }

    private JSONObject watchListPage(Req r) throws JSONException {
        if (r.auth().isEmpty()) throw new Status(401, "no user");
        String type = r.query().getOrDefault("type", "ALL");
        List<Long> ids = new ArrayList<>();
        for (long id : watchList) {
            if (type.equals("ALL") || movie(id).getString("type").equals(type)) ids.add(id);
        }
        int size = catalog.getInt("pageSize");
        // pages is the ceiling of count over pageSize, e.g. 7 matches with pageSize 5 give 2; an
        // empty list gives 0.
        return new JSONObject().put("page", r.page()).put("pages", (ids.size() + size - 1) / size)
                .put("contents", movies(pageOf(ids, r.page()), r));
    }

    private <T> List<T> pageOf(List<T> items, int page) throws JSONException {
        int size = catalog.getInt("pageSize");
        // Pages below 1 act as page 1; a page past the end gives an empty list. For 7 items, size
        // 5, page 2: from 5, to min(7, 10) = 7.
        int from = Math.min(items.size(), Math.max(0, page - 1) * size);
        // A view over the live list, not a copy.
        return items.subList(from, Math.min(items.size(), from + size));
    }

    private JSONObject changeWatchList(Req r, long id, boolean add) throws JSONException {
        if (r.auth().isEmpty()) throw new Status(401, "no user");
        // Called only to answer 404 for an id not in the catalog.
        movie(id);
        // The long id boxes to Long, so this removes by value, not by index; removing it first
        // makes a re-add move the id to the front instead of duplicating it.
        watchList.remove(id);
        if (add) watchList.add(0, id);
        return new JSONObject().put("id", id).put("inWatchList", add);
    }

    private List<String> traktList(Req r, String name) throws JSONException {
        // The token must equal the one from the latest login; the live list is returned, so sync's
        // additions persist.
        if (traktToken == null || !traktToken.equals(r.auth())) throw new Status(401, "not signed in to Trakt");
        return traktLists.get(name);
    }

    private JSONObject traktProfile(Req r) throws JSONException {
        JSONObject trakt = catalog.getJSONObject("trakt");
        return new JSONObject().put("username", trakt.get("username")).put("name", trakt.get("name"))
                .put("watchlist", traktList(r, "watchlist").size());
    }

    /** Trakt's own item form: type movie or show, title, year and the shared imdb id. */
    private JSONArray traktItems(List<String> imdbIds) throws JSONException {
        JSONArray out = new JSONArray();
        for (String imdb : imdbIds) {
            for (Object o : each(catalog.getJSONArray("movies"))) {
                JSONObject m = (JSONObject) o;
                if (!imdb.equals(m.getString("imdb"))) continue;
                out.put(new JSONObject().put("type", m.getString("type").equals("SERIES") ? "show" : "movie")
                        .put("title", m.get("title")).put("year", m.get("year"))
                        .put("ids", new JSONObject().put("imdb", imdb)));
            }
        }
        return out;
    }
}
