/*
 * Stand-in for the maker's servers, which can't be reached here: api.readerhub.example (/reader and
 * /readerbbs), the report collectors report.readerhub.example and report.analytics.example, the upgrade
 * service https://api.novel-reader.example and the ad strategy service api.adserver.example. It listens on
 * 127.0.0.1:80 and :443 (a JVM hosts file points those names here), answers each endpoint from the small
 * data files in stubs/localserver/data and keeps what the app sends in its state directory.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvabex.baselib.utils.DesUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Routes each request on both ports through handle, by Host header and path, to one method per
 * endpoint. Read-only replies are rebuilt from the data directory's JSON files on every request.
 * Device values, shelves and reports go to files in the state directory. Every method that
 * rewrites or appends a state file is synchronized on the server, so concurrent read-modify-write
 * cycles on one file cannot interleave.
 */
public class LocalServer {
    /**
     * errCode values put in envelope replies; an unknown endpoint gets the literal "404" instead.
     */
    static final String OK = "000000";
    static final String BAD_REQUEST = "100001";
    static final String NOT_FOUND = "100002";
    /**
     * Base of the rule file URLs that ruleVersions hands out, so the app fetches those files back
     * through handle's /rule_v2/file/ branch.
     */
    static final String FT_URL = "http://api.readerhub.example/reader";

    /**
     * Default Gson writes compact single-line JSON, which both the data strings built by ft and
     * the one-record-per-line .jsonl state files rely on.
     */
    private static final Gson GSON = new Gson();

    /**
     * Read-only inputs; files are parsed again on each request, so edits apply without a restart.
     */
    private final File data;
    /**
     * Written by the device, shelf and report endpoints; created in start before any request can
     * write to it.
     */
    private final File state;
    private HttpServer http;
    private HttpsServer https;

    /**
     * Private: only start builds a server, and it fills http and https before anything uses them.
     */
    private LocalServer(File data, File state) {
        this.data = data;
        this.state = state;
    }

    /** Starts the server on its own: data and state directories and the key store come from system properties. */
    public static void main(String[] args) throws Exception {
        start(new File(System.getProperty("localserver.data", "stubs/localserver/data")),
                new File(System.getProperty("localserver.state", "target/localserver")));
        System.out.println("Local server listening on 127.0.0.1:80 and 127.0.0.1:443");
    }

    /** Binds both ports, waiting up to a minute while another process still holds one. */
    public static LocalServer start(File data, File state) throws Exception {
        LocalServer server = new LocalServer(data, state);
        state.mkdirs();
        // About 120 tries at 500 ms before the BindException is rethrown.
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                server.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                break;
            } catch (BindException e) {
                // When port 80 bound but 443 failed, the HTTP server is stopped to free 80, so the
                // next try can bind both again.
                if (server.http != null) server.http.stop(0);
                if (System.currentTimeMillis() > deadline) throw e;
                Thread.sleep(500);
            }
        }
        // The configurator keeps the context's defaults; the context itself picks its TLS provider
        // per call, as described below.
        server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        // Both ports share one handler, so every endpoint answers the same over HTTP and HTTPS.
        // Contexts are added before start so no request arrives unrouted.
        server.http.createContext("/", server::handle);
        server.https.createContext("/", server::handle);
        server.http.start();
        server.https.start();
        return server;
    }

    /**
     * A delay of 0 closes at once without waiting for open exchanges.
     */
    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    /**
     * The key store that the build makes with keytool; the tests trust the same file. The TLS provider is
     * looked up at each connection: a Robolectric test installs Conscrypt first, beside which the JDK's own
     * TLS server fails its handshake (and stays broken for the JVM).
     */
    private static SSLContext sslContext() throws Exception {
        // The password unlocks both the store and its key entry, as kmf.init below uses it too.
        char[] password = System.getProperty("localserver.keystorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("localserver.keystore", "target/localserver.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        // Key managers are taken once here and reused by every context that now() makes later.
        KeyManager[] keys = kmf.getKeyManagers();
        // The SSLContext constructor is protected, hence the empty anonymous subclass. The SPI
        // forwards each call to the context of whichever provider is currently first.
        return new SSLContext(new SSLContextSpi() {
            private SSLContext context;

            /** The context of the provider that comes first now, made again only when that provider changes. */
            private synchronized SSLContext now() {
                try {
                    // Providers come back in preference order, so index 0 is the one the JVM would
                    // pick now.
                    Provider first = Security.getProviders("SSLContext.TLS")[0];
                    // Identity comparison: a provider inserted ahead of the old first one
                    // (Conscrypt installed after the first handshake) causes one rebuild, and
                    // later calls reuse that context.
                    if (context == null || context.getProvider() != first) {
                        context = SSLContext.getInstance("TLS", first);
                        // Null trust managers and random make init use the defaults; only the
                        // server keys are set.
                        context.init(keys, null, null);
                    }
                    return context;
                } catch (GeneralSecurityException e) {
                    // Unchecked because the SPI methods cannot declare the checked security
                    // exceptions.
                    throw new IllegalStateException(e);
                }
            }

            // Arguments are ignored: the keys are fixed from the key store above and applied in
            // now().
            @Override protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) {}
            @Override protected SSLSocketFactory engineGetSocketFactory() { return now().getSocketFactory(); }
            @Override protected SSLServerSocketFactory engineGetServerSocketFactory() { return now().getServerSocketFactory(); }
            @Override protected SSLEngine engineCreateSSLEngine() { return now().createSSLEngine(); }
            @Override protected SSLEngine engineCreateSSLEngine(String host, int port) { return now().createSSLEngine(host, port); }
            @Override protected SSLSessionContext engineGetServerSessionContext() { return now().getServerSessionContext(); }
            @Override protected SSLSessionContext engineGetClientSessionContext() { return now().getClientSessionContext(); }
        }, null, "TLS") {};
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The port suffix is stripped, so "host:443" matches "host". A missing Host header turns
        // into the text "null", which matches no branch and ends in the 404 envelope.
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String json = "application/json; charset=utf-8";
        String type = json;
        byte[] body;
        try {
            JsonObject params = params(exchange);
            Object reply;
            // Both /reader/... and /readerbbs/... share one endpoint table: the endpoint is the
            // path from its second slash on, e.g. "/readerbbs/comment/allList" gives
            // "/comment/allList".
            if (host.equals("api.readerhub.example") && path.matches("/reader(bbs)?/.*")) {
                String endpoint = path.substring(path.indexOf('/', 1));
                if (endpoint.startsWith("/rule_v2/file/")) {
                    type = "text/plain; charset=utf-8";
                    reply = ruleFile(endpoint.substring("/rule_v2/file/".length()));
                } else {
                    reply = reader(endpoint, params);
                }
            } else if ((host.equals("report.readerhub.example") || host.equals("report.analytics.example"))
                    && path.equals("/report/event/report")) {
                // The header may be absent; report then stores a null signature.
                reply = report(params, exchange.getRequestHeaders().getFirst("jyklcsign"));
            } else if (host.equals("api.novel-reader.example")) {
                if (path.startsWith("/apk/")) {
                    type = "application/vnd.android.package-archive";
                    // Only the last path segment is used, so only files lying directly in the data
                    // directory's apk folder are served; a missing one throws NoSuchFileException
                    // and becomes a 404.
                    reply = Files.readAllBytes(file("apk/" + new File(path).getName()).toPath());
                } else if (path.equals("/appupgrade/getUpgradeConfig")) {
                    reply = upgradeCheck(params);
                } else if (path.equals("/appupgrade/reportBehavior")) {
                    reply = upgradeReport(params);
                } else {
                    reply = null;
                }
            } else if (host.equals("api.adserver.example") && path.equals("/adserver/advertisement/getAdConfigV2")) {
                reply = adStrategy(params);
            } else {
                reply = null;
            }
            // Also reached when ruleFile knows no such name; type is reset because that branch had
            // switched it to text/plain.
            if (reply == null) {
                // Errors that endpoint methods return as envelopes (unknown id, missing parameter)
                // still go out with status 200; only this case and exceptions change the HTTP
                // status.
                status = 404;
                type = json;
                reply = envelope("404", "no such endpoint: " + host + path, null);
            }
            // The APK arrives as bytes; JSON objects serialize through toString and rule files are
            // already strings.
            body = reply instanceof byte[] ? (byte[]) reply : String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Missing data files give 404; anything else thrown while parsing parameters or data
            // (bad number, bad JSON, bad Base64) gives 400 with the exception text in msg.
            status = e instanceof java.nio.file.NoSuchFileException ? 404 : 400;
            type = json;
            body = envelope(BAD_REQUEST, String.valueOf(e), null).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // The exact length is sent up front. With the JDK server a length of 0 (an empty rule
        // file) means chunked encoding, which still ends correctly when the stream closes.
        exchange.sendResponseHeaders(status, body.length);
        // Closing the body stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** FtDomain and FtBbsDomain: data is a JSON string, as FtResponse reads it. */
    private Object reader(String endpoint, JsonObject p) throws IOException {
        // Endpoints not listed give null, which handle turns into the 404 envelope.
        switch (endpoint) {
            case "/classification/classificationlist": return ft(tags());
            case "/classification/booklist": return tagBooks(p);
            case "/book/bookDetailsV2": return bookDetails(p);
            case "/booklist/getList": return bookLists(p);
            case "/booklist/detailList": return bookListDetails(p);
            case "/comment/allList": return allComments(p);
            case "/comment/serchCommentByBookid": return bookComments(p);
            case "/rule_v2/getRuleUrl": return ruleVersions();
            case "/shield/getShieldAreaList": return ft(read("shield.json"));
            case "/active/uploadActiveTime": return device(p, "activeTime");
            case "/device/updatePushToken": return device(p, "pushtoken");
            case "/bookcasedevice/uploadAll": return uploadShelf(p);
            case "/bookcasedevice/getAllBook": return getShelf(p);
            case "/bookcasedevice/delBook": return deleteFromShelf(p);
            case "/advertisement/getAdConfigV2": return ft(read("ad_strategy.json"));
            default: return null;
        }
    }

    /** Tags by gender, each with the number of books that carry it. */
    private JsonArray tags() throws IOException {
        // Counts are recomputed from books.json on every call: each tag's "num" is how many books
        // list its id, e.g. two books carrying tag "3" give num 2.
        JsonArray groups = read("tags.json").getAsJsonArray();
        List<JsonObject> books = objects(read("books.json").getAsJsonArray());
        for (JsonElement group : groups) {
            for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("classification")) {
                String id = str(tag.getAsJsonObject(), "id", "");
                tag.getAsJsonObject().addProperty("num", books.stream().filter(b -> hasTag(b, id)).count());
            }
        }
        return groups;
    }

    /**
     * Ids are compared as strings; a book without a tags array throws, which ends the request as a
     * 400.
     */
    private static boolean hasTag(JsonObject book, String id) {
        for (JsonElement tag : book.getAsJsonArray("tags")) {
            if (tag.getAsString().equals(id)) return true;
        }
        return false;
    }

    /** A tag's books by heat, page pageNum (from 0) of pageSize; past the end the list is empty. */
    private JsonObject tagBooks(JsonObject p) throws IOException {
        String id = str(p, "classificationid", "");
        boolean known = false;
        // Each known id is collected from tags(), so an unknown or missing classificationid gets
        // the BAD_REQUEST envelope rather than an empty list.
        for (JsonElement group : tags()) {
            for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("classification")) {
                known |= str(tag.getAsJsonObject(), "id", "").equals(id);
            }
        }
        if (!known) return envelope(BAD_REQUEST, "unknown classificationid: " + id, null);
        List<JsonObject> books = objects(read("books.json").getAsJsonArray());
        books.removeIf(b -> !hasTag(b, id));
        // Books are ordered by their own "num" field, highest first.
        books.sort(Comparator.comparingLong((JsonObject b) -> b.get("num").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        // E.g. pageNum 1 with pageSize 20 gives sorted books 20 to 39.
        for (JsonObject b : page(books, num(p, "pageNum", 0), num(p, "pageSize", 20))) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"bookid", "bookName", "author", "intro", "imgurl", "num"}) {
                // A key the book lacks is added as JSON null by Gson, so every item has all six
                // keys.
                item.add(key, b.get(key));
            }
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return ft(result);
    }

    /** Finds a book by bookid, or by name and author when bookid is empty. */
    private JsonObject bookDetails(JsonObject p) throws IOException {
        String id = str(p, "bookid", "");
        // A non-empty bookid wins even when name and author are also sent.
        JsonObject book = id.isEmpty() ? findBook(str(p, "bookName", ""), str(p, "author", "")) : findBook(id);
        if (book == null) return envelope(NOT_FOUND, "book not found", null);
        // Tags are dropped from the copy; bookId is repeated at the top level as a string.
        JsonObject info = book.deepCopy();
        info.remove("tags");
        JsonObject result = new JsonObject();
        result.addProperty("bookId", book.get("bookid").getAsString());
        result.add("bookInfo", info);
        return ft(result);
    }

    private JsonObject findBook(String id) throws IOException {
        // books.json is read and scanned on each call; with duplicate ids the first entry wins.
        for (JsonObject b : objects(read("books.json").getAsJsonArray())) {
            if (b.get("bookid").getAsString().equals(id)) return b;
        }
        return null;
    }

    private JsonObject findBook(String name, String author) throws IOException {
        for (JsonObject b : objects(read("books.json").getAsJsonArray())) {
            // Exact, case-sensitive match on both fields; a missing field compares as "".
            if (str(b, "bookName", "").equals(name) && str(b, "author", "").equals(author)) return b;
        }
        return null;
    }

    /**
     * The short book shape used by the list endpoints; isadd and isIllicit are fixed values, and a
     * missing source field becomes JSON null.
     */
    private JsonObject showBook(JsonObject book) {
        JsonObject show = new JsonObject();
        show.add("bookid", book.get("bookid"));
        show.add("bookname", book.get("bookName"));
        show.add("author", book.get("author"));
        show.add("imgsourceurl", book.get("imgurl"));
        show.addProperty("isadd", false);
        show.addProperty("isIllicit", 0);
        return show;
    }

    /**
     * Community book lists: typeid (the tag), booklistTypeid (the genre) and booklistid (the kind, unless
     * type is 4) filter when not 0; sortid 1 oldest first, 2 newest first, 3 most comments, else most likes;
     * pagenum from 0. getType 1 adds the type list.
     */
    private JsonObject bookLists(JsonObject p) throws IOException {
        JsonObject store = read("booklists.json").getAsJsonObject();
        List<JsonObject> lists = objects(store.getAsJsonArray("lists"));
        for (String key : new String[]{"typeid", "booklistTypeid", "booklistid"}) {
            int wanted = num(p, key, 0);
            // A 0 or absent filter keeps all lists, e.g. typeid 5 keeps only lists with typeid 5.
            // A list lacking a filtered field throws, giving a 400.
            if (wanted != 0 && !(key.equals("booklistid") && num(p, "type", 0) == 4)) {
                lists.removeIf(l -> l.get(key).getAsInt() != wanted);
            }
        }
        int sort = num(p, "sortid", 0);
        String field = sort == 1 || sort == 2 ? "createTime" : sort == 3 ? "commentCount" : "likeCount";
        Comparator<JsonObject> order = Comparator.comparingLong(l -> l.get(field).getAsLong());
        // Only sortid 1 sorts ascending; sortid 2 and 3 and all other values, 0 included, sort
        // descending.
        lists.sort(sort == 1 ? order : order.reversed());
        JsonArray page = new JsonArray();
        for (JsonObject l : page(lists, num(p, "pagenum", 0), num(p, "pagesize", 20))) {
            JsonObject item = l.deepCopy();
            item.remove("books");
            JsonArray shown = new JsonArray();
            for (JsonElement entry : l.getAsJsonArray("books")) {
                JsonObject book = findBook(str(entry.getAsJsonObject(), "bookid", ""));
                // Entries whose bookid is not in books.json are dropped from showBookList.
                if (book != null) shown.add(showBook(book));
            }
            item.add("showBookList", shown);
            page.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("booklistList", page);
        if (num(p, "getType", 0) == 1) result.add("typeList", store.get("types"));
        return ft(result);
    }

    /** The books of one list with their remarks, paged by page.pagestart (from 1) and page.pageSize. */
    private JsonObject bookListDetails(JsonObject p) throws IOException {
        int id = num(p, "booklistid", 0);
        JsonObject list = null;
        for (JsonObject l : objects(read("booklists.json").getAsJsonObject().getAsJsonArray("lists"))) {
            // The loop does not stop at the first match, so with duplicate ids the last list wins.
            if (l.get("id").getAsInt() == id) list = l;
        }
        if (list == null) return envelope(NOT_FOUND, "unknown booklistid: " + id, null);
        JsonElement pageParam = p.get("page");
        // page is a JSON object when the body was JSON and a string holding JSON when it came as a
        // form; absent, the defaults apply.
        JsonObject page = pageParam == null ? new JsonObject()
                : pageParam.isJsonObject() ? pageParam.getAsJsonObject() : JsonParser.parseString(pageParam.getAsString()).getAsJsonObject();
        JsonArray infos = new JsonArray();
        // pagestart counts from 1, so pagestart 2 with pageSize 20 gives entries 20 to 39;
        // pagestart 0 becomes page -1, which page() treats as 0.
        for (JsonObject entry : page(objects(list.getAsJsonArray("books")), num(page, "pagestart", 1) - 1, num(page, "pageSize", 20))) {
            JsonObject book = findBook(str(entry, "bookid", ""));
            if (book == null) continue;
            JsonObject info = showBook(book);
            info.add("remark", entry.get("remark"));
            infos.add(info);
        }
        JsonObject bean = new JsonObject();
        bean.add("bookListInfos", infos);
        JsonObject result = new JsonObject();
        result.add("bean", bean);
        return ft(result);
    }

    /** All reviews, newest first; sortid is the cursor: index 0 starts at the top, else after that sortid. */
    private JsonObject allComments(JsonObject p) throws IOException {
        List<JsonObject> comments = objects(read("comments.json").getAsJsonArray());
        comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("commentid").getAsLong()).reversed());
        int index = num(p, "index", 0);
        // The cursor is the last commentid the caller saw, e.g. index 57 keeps ids 56 and lower.
        // So the first page after the cursor is always taken, never a page number.
        if (index != 0) comments.removeIf(c -> c.get("commentid").getAsInt() >= index);
        JsonArray result = new JsonArray();
        for (JsonObject c : page(comments, 0, num(p, "pageSize", 20))) {
            JsonObject book = findBook(str(c, "bookid", ""));
            JsonObject review = c.deepCopy();
            review.add("sortid", c.get("commentid"));
            review.add("bookName", book.get("bookName"));
            review.add("author", book.get("author"));
            review.add("bookImgurl", book.get("imgurl"));
            review.addProperty("isLike", 0);
            result.add(review);
        }
        return ft(result);
    }

    /** One book's reviews, newest first, from item index on. */
    private JsonObject bookComments(JsonObject p) throws IOException {
        String bookId = str(p, "bookid", "");
        JsonObject book = findBook(bookId);
        if (book == null) return envelope(NOT_FOUND, "unknown bookid: " + bookId, null);
        List<JsonObject> comments = objects(read("comments.json").getAsJsonArray());
        comments.removeIf(c -> !str(c, "bookid", "").equals(bookId));
        comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
        int index = num(p, "index", 0);
        int size = num(p, "pagesize", 20);
        JsonArray result = new JsonArray();
        for (JsonObject c : comments.subList(Math.min(index, comments.size()), Math.min(index + size, comments.size()))) {
            // Only these fields go out, under the lowercase names this endpoint uses; islike is
            // always 0.
            JsonObject review = new JsonObject();
            review.add("content", c.get("content"));
            review.add("likecount", c.get("likeCount"));
            review.add("replycount", c.get("replyCount"));
            review.add("nickname", c.get("nickName"));
            review.add("commentid", c.get("commentid"));
            review.add("createtime", c.get("createTime"));
            review.add("replyUserCount", c.get("replyUserCount"));
            review.addProperty("islike", 0);
            review.add("bookImgurl", book.get("imgurl"));
            review.add("userImgurl", c.get("userImgurl"));
            review.add("yd", c.get("yd"));
            result.add(review);
        }
        return ft(result);
    }

    /** Rule versions, each with the URL where this server serves its file. */
    private JsonObject ruleVersions() throws IOException {
        JsonArray result = new JsonArray();
        // Only type and version are passed on; the file name becomes a URL on this server.
        for (JsonObject rule : objects(read("rules.json").getAsJsonArray())) {
            JsonObject version = new JsonObject();
            version.add("type", rule.get("type"));
            version.add("version", rule.get("version"));
            version.addProperty("rulesurl", FT_URL + "/rule_v2/file/" + str(rule, "file", ""));
            result.add(version);
        }
        return ft(result);
    }

    /** A rule file; book sources go out encrypted with the app's own DesUtils, as SourceUpdater reads them. */
    private String ruleFile(String name) throws IOException {
        // Only names listed in rules.json are served; any other name returns null and so the 404
        // envelope.
        for (JsonObject rule : objects(read("rules.json").getAsJsonArray())) {
            if (str(rule, "file", "").equals(name)) {
                String text = new String(Files.readAllBytes(file("rules/" + name).toPath()), StandardCharsets.UTF_8);
                // Encryption only when the entry's des flag is true; without the flag the text
                // goes out as stored.
                return rule.has("des") && rule.get("des").getAsBoolean() ? DesUtils.customencrypt(text) : text;
            }
        }
        return null;
    }

    /** Stores one value the device reports (active time, push token) under its uuid. */
    private synchronized JsonObject device(JsonObject p, String key) throws IOException {
        // The value is required; the uuid is not, and a missing uuid is stored under the key "".
        if (!p.has(key)) return envelope(BAD_REQUEST, key + " missing", null);
        JsonObject devices = readState("devices.json", new JsonObject()).getAsJsonObject();
        String uuid = str(p, "uuid", "");
        if (!devices.has(uuid)) devices.add(uuid, new JsonObject());
        // A later report of the same key for the same uuid replaces the earlier value.
        devices.getAsJsonObject(uuid).add(key, p.get(key));
        writeState("devices.json", devices);
        return ft("");
    }

    /**
     * The new empty array is added only to the given object, so it lasts only if the caller writes
     * that object back; getShelf does not, so reading an unknown uuid stores nothing.
     */
    private JsonArray shelf(JsonObject shelves, JsonObject p) {
        String uuid = str(p, "uuid", "");
        if (!shelves.has(uuid)) shelves.add(uuid, new JsonArray());
        return shelves.getAsJsonArray(uuid);
    }

    /**
     * Shelf identity is name plus author; bookId plays no part.
     */
    private static boolean sameBook(JsonObject a, JsonObject b) {
        return str(a, "bookName", "").equals(str(b, "bookName", "")) && str(a, "author", "").equals(str(b, "author", ""));
    }

    /** Adds or replaces (by name and author) the uploaded books on this device's shelf; bookId is looked up. */
    private synchronized JsonObject uploadShelf(JsonObject p) throws IOException {
        JsonObject shelves = readState("shelves.json", new JsonObject()).getAsJsonObject();
        JsonArray shelf = shelf(shelves, p);
        for (JsonObject book : objects(array(p, "bookcaseInfoList"))) {
            // Removal runs backwards so indices stay valid. A book repeated within one upload ends
            // up once, as its last copy.
            for (int i = shelf.size() - 1; i >= 0; i--) {
                if (sameBook(shelf.get(i).getAsJsonObject(), book)) shelf.remove(i);
            }
            JsonObject known = findBook(str(book, "bookName", ""), str(book, "author", ""));
            // bookId is 0 when books.json has no book with that name and author.
            book.addProperty("bookId", known == null ? 0 : known.get("bookid").getAsLong());
            shelf.add(book);
        }
        writeState("shelves.json", shelves);
        return ft("");
    }

    private synchronized JsonObject getShelf(JsonObject p) throws IOException {
        JsonObject result = new JsonObject();
        result.add("bookcaseInfoList", shelf(readState("shelves.json", new JsonObject()).getAsJsonObject(), p));
        return ft(result);
    }

    /** Removes the named books, or every book when delAll is true. */
    private synchronized JsonObject deleteFromShelf(JsonObject p) throws IOException {
        JsonObject shelves = readState("shelves.json", new JsonObject()).getAsJsonObject();
        JsonArray shelf = shelf(shelves, p);
        // Absent delAll counts as false; only then are the listed books matched.
        boolean all = p.has("delAll") && p.get("delAll").getAsBoolean();
        List<JsonObject> gone = objects(array(p, "bookcaseInfoList"));
        // Backwards for the same index reason as in uploadShelf; every shelf entry matching any
        // listed book is removed.
        for (int i = shelf.size() - 1; i >= 0; i--) {
            JsonObject book = shelf.get(i).getAsJsonObject();
            if (all || gone.stream().anyMatch(g -> sameBook(g, book))) shelf.remove(i);
        }
        writeState("shelves.json", shelves);
        return ft("");
    }

    /** Stores the events of one report (eventData is Base64 of a JSON array) with its sid and signature. */
    private synchronized JsonObject report(JsonObject p, String sign) throws IOException {
        if (!p.has("eventData")) return envelope(BAD_REQUEST, "eventData missing", null);
        // Decoding or parsing failures throw and end in a 400, so nothing is stored for a broken
        // report.
        String events = new String(Base64.getDecoder().decode(str(p, "eventData", "")), StandardCharsets.UTF_8);
        JsonObject record = new JsonObject();
        // Absent fields are stored as JSON null, as is a missing signature.
        for (String key : new String[]{"packageName", "sid", "timestamp"}) record.add(key, p.get(key));
        record.addProperty("jyklcsign", sign);
        record.add("events", JsonParser.parseString(events));
        // Each report becomes one line of events.jsonl.
        appendState("events.jsonl", record);
        return envelope(OK, "success", null);
    }

    /** Stores a behaviour report (upgraded, cancelled...). */
    private synchronized JsonObject upgradeReport(JsonObject p) throws IOException {
        // The whole parameter object is appended as one line, unchanged.
        appendState("upgrade_reports.jsonl", p);
        return envelope(OK, "success", null);
    }

    /** The stored record, unless the caller already has that package at that version or newer (then data is null). */
    private JsonObject upgradeCheck(JsonObject p) throws IOException {
        JsonObject record = read("upgrade.json").getAsJsonObject();
        JsonObject app = record.getAsJsonObject("appInfo");
        // "No upgrade" needs all three: the same packageName, an appVersionCode present, and that
        // code at least the stored versionCode. With 120 stored, a caller at 120 gets null data
        // and one at 119 gets the record. Another package always gets the record.
        if (str(p, "packageName", "").equals(str(app, "packageName", ""))
                && p.has("appVersionCode") && p.get("appVersionCode").getAsLong() >= app.get("versionCode").getAsLong()) {
            return envelope(OK, "no upgrade", null);
        }
        File apk = file("apk/" + new File(str(record, "downloadUrl", "")).getName());
        // packageSize is the size of the APK named by downloadUrl's last segment; File.length
        // gives 0 when that file is missing.
        app.addProperty("packageSize", apk.length());
        return envelope(OK, "success", record);
    }

    /**
     * Plain stand-in for the ad strategy service, in the form StrategyManager reads: code 200 and the
     * strategy as data, only its version when the caller's version is current.
     */
    private JsonObject adStrategy(JsonObject p) throws IOException {
        JsonObject strategy = read("ad_strategy.json").getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "success");
        // An absent version counts as "0"; a non-numeric one throws and gives a 400. With stored
        // version 3, a caller at 3 gets the strategy without positions, one at 2 gets all of it.
        if (Long.parseLong(str(p, "version", "0")) >= strategy.get("version").getAsLong()) {
            strategy.remove("positions");
        }
        // Not an envelope: code and msg take the place of errCode.
        reply.add("data", strategy);
        return reply;
    }

    // ---- requests, replies and files

    /** Query parameters, then the body's: a JSON object or a form. */
    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        // Query parameters go in first; keys in the body replace query keys of the same name.
        form(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        // A JSON body keeps its value types (numbers, arrays, objects), while form and query
        // values are all strings, which is why str, num and array accept both forms.
        if (body.startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        } else {
            form(body, params);
        }
        return params;
    }

    private static void form(String query, JsonObject params) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // URLDecoder turns '+' into a space. A key without '=' gets "", and a repeated key
            // keeps its last value.
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static JsonObject envelope(String errCode, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errCode", errCode);
        reply.addProperty("msg", msg);
        // data is always present, as JSON null when there is none.
        reply.add("data", data == null ? JsonNull.INSTANCE : data);
        return reply;
    }

    /** The FtDomain envelope: data carries its JSON as a string. */
    private static JsonObject ft(Object data) {
        JsonObject reply = envelope(OK, "success", null);
        // The data goes out as a JSON string, e.g. {"list":[]} becomes "{\"list\":[]}". A String
        // is used as is, so ft("") sends an empty data string.
        reply.addProperty("data", data instanceof String ? (String) data : GSON.toJson(data));
        return reply;
    }

    private static List<JsonObject> page(List<JsonObject> items, int page, int size) {
        // Negative page or size is taken as 0. E.g. page 2, size 20 over 45 items gives items 40
        // to 44 and page 3 gives none. The result is a view into items.
        int from = Math.max(0, page) * Math.max(0, size);
        return items.subList(Math.min(from, items.size()), Math.min(from + Math.max(0, size), items.size()));
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        // Each element must be an object; any other element throws, which ends the request as a
        // 400.
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** An array parameter, sent as JSON or as a JSON string. */
    private static JsonArray array(JsonObject p, String key) {
        JsonElement value = p.get(key);
        // Absent gives an empty array, so the shelf endpoints then change nothing but still write
        // the file.
        if (value == null) return new JsonArray();
        return value.isJsonArray() ? value.getAsJsonArray() : JsonParser.parseString(value.getAsString()).getAsJsonArray();
    }

    private static String str(JsonObject o, String key, String fallback) {
        JsonElement value = o.get(key);
        // JSON null counts as absent. Numbers and booleans come back as their text; an object or
        // array value throws.
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        String value = str(o, key, "");
        // An empty value (e.g. a form key without '=') gives the fallback. Non-integers such as
        // "12.0" throw NumberFormatException, which handle answers with 400.
        return value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private File file(String name) {
        return new File(data, name);
    }

    private JsonElement read(String name) throws IOException {
        // Parsed anew on every call, so callers may change the result without touching later
        // reads.
        return JsonParser.parseString(new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8));
    }

    private JsonElement readState(String name, JsonElement empty) throws IOException {
        File f = new File(state, name);
        // A missing file gives the caller's empty value, so the first write creates the file.
        return f.exists() ? JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)) : empty;
    }

    private void writeState(String name, JsonElement value) throws IOException {
        // Replaces the whole file with the new content.
        Files.write(new File(state, name).toPath(), GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private void appendState(String name, JsonElement value) throws IOException {
        // Compact Gson output has no line breaks, so each record is exactly one line.
        Files.write(new File(state, name).toPath(), (GSON.toJson(value) + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
