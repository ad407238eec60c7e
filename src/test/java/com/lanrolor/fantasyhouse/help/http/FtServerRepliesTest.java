/*
 * Sends requests straight to the app's backend paths with OkHttp, reads the answers through
 * FtResponseParser, and maps them with Gson into the app's own data classes, as the app would. One
 * local server for the class keeps its state in a temporary directory that a test can read, as the
 * shelf test does with devices.json. call makes a GET, or a JSON POST when a body is given; data
 * parses the reply to its data string; refusal expects a ParseException and returns its error
 * code; parse keeps the generic type with a TypeToken.
 */
package com.lanrolor.fantasyhouse.help.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jalvabex.baselib.utils.DesUtils;
import com.jalvabex.common.location.isolate.mapping.ShieldingAreaCityResult;
import com.lanrolor.fantasyhouse.help.http.provider.mapping.BookIdData;
import com.lanrolor.fantasyhouse.help.http.parser.FtResponseParser;
import com.lanrolor.fantasyhouse.help.http.provider.mapping.OnlineBookData;
import com.lanrolor.fantasyhouse.ui.book.toplist.data.TagBookResult;
import com.lanrolor.fantasyhouse.ui.book.toplist.data.TagDatesWithGender;
import com.lanrolor.fantasyhouse.ui.main.community.data.BookReview;
import com.lanrolor.fantasyhouse.ui.main.community.data.ShowBook;
import com.lanrolor.fantasyhouse.ui.main.community.data.UserBookReview;
import com.zalrelin.appupgrade.AppUpgradeManager;
import com.zalrelin.appupgrade.ConfigOptions;
import com.zalrelin.appupgrade.UpgradeSharedPreferences;
import com.zalrelin.appupgrade.mapping.UpgradeData;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import localserver.LocalServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.exception.ParseException;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's backend calls, sent to the names in its code (the hosts file of the test run points them at
 * the server replacement), and read back through the app's FtResponseParser and mapping classes, and
 * the upgrade check through AppUpgradeManager over https.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FtServerRepliesTest {
    /**
     * Base of the reader paths, while BBS is the base of the community paths.
     */
    private static final String FT = "http://api.readerhub.example/reader";
    private static final String BBS = "http://api.readerhub.example/readerbbs";
    private static final Gson GSON = new Gson();
    private static LocalServer server;
    private static File state;

    @BeforeClass
    public static void startServer() throws Exception {
        state = Files.createTempDirectory("localserver").toFile();
        server = LocalServer.start(new File("stubs/localserver/data"), state);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Response call(String url, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        // A null json leaves the builder's default GET; otherwise the body is posted as
        // application/json.
        if (json != null) request.post(RequestBody.create(json, MediaType.get("application/json")));
        // Made at the call, when Robolectric has installed its TLS provider.
        return new OkHttpClient().newCall(request.build()).execute();
    }

    /** The data of a reply, as the app's FtResponseParser hands it on. */
    private static String data(String url, String json) throws Exception {
        // try-with-resources closes the response once the parser has read it.
        try (Response response = call(url, json)) {
            return new FtResponseParser().onParse(response);
        }
    }

    /** The error code that FtResponseParser throws for a refused request. */
    private static String refusal(String url, String json) {
        // Fails the test unless data throws a ParseException, and the caller then compares the
        // refusal's code.
        return assertThrows(ParseException.class, () -> data(url, json)).getErrorCode();
    }

    private static <T> T parse(String json, TypeToken<T> type) {
        // The TypeToken's type carries the generic argument, such as a List of some class, which a
        // plain Class could not.
        return GSON.fromJson(json, type.getType());
    }

    @Test
    public void topListTagsAndPagesAndWrongRequests() throws Exception {
        List<TagDatesWithGender> tags = parse(data(FT + "/classification/classificationlist", "{}"),
                new TypeToken<List<TagDatesWithGender>>() {});
        // The first tag group is expected to be gender 1, and its first classification, 101, to
        // count 2 books.
        assertEquals(1, tags.get(0).getGender());
        assertEquals("101", tags.get(0).getClassification().get(0).getId());
        assertEquals(2, tags.get(0).getClassification().get(0).getNum());

        String url = FT + "/classification/booklist";
        // pageNum starts at 0, so with pageSize 1, pages 0 and 1 give the two books of 101 and
        // page 2 is past them.
        TagBookResult first = parse(data(url, "{\"classificationid\":\"101\",\"pageNum\":0,\"pageSize\":1}"), new TypeToken<TagBookResult>() {});
        TagBookResult second = parse(data(url, "{\"classificationid\":\"101\",\"pageNum\":1,\"pageSize\":1}"), new TypeToken<TagBookResult>() {});
        TagBookResult past = parse(data(url, "{\"classificationid\":\"101\",\"pageNum\":2,\"pageSize\":1}"), new TypeToken<TagBookResult>() {});
        assertEquals("星河剑影", first.getList().get(0).getBookName());
        assertEquals("雾城旧事", second.getList().get(0).getBookName());
        // Past the end the list is empty rather than refused.
        assertTrue(past.getList().isEmpty());

        // An unknown classification, 999, is refused with code 100001.
        assertEquals("100001", refusal(url, "{\"classificationid\":\"999\",\"pageNum\":0,\"pageSize\":20}"));
    }

    @Test
    public void communityListsFilterSortAndDetailPages() throws Exception {
        // Given typeid 22 and sortid 2, two book lists are expected, with the one of id 2 first.
        JsonObject result = JsonParser.parseString(data(BBS + "/booklist/getList",
                "{\"typeid\":22,\"sortid\":2,\"getType\":1,\"pagenum\":0,\"pagesize\":20,\"booklistid\":0,\"booklistTypeid\":0,\"type\":0}")).getAsJsonObject();
        JsonArray lists = result.getAsJsonArray("booklistList");
        assertEquals(2, lists.size());
        assertEquals(2, lists.get(0).getAsJsonObject().get("id").getAsInt());
        // showBookList is nested JSON, and turning it back to text lets Gson map it to ShowBook.
        List<ShowBook> shown = parse(lists.get(0).getAsJsonObject().get("showBookList").toString(), new TypeToken<List<ShowBook>>() {});
        assertEquals("星河剑影", shown.get(0).getBookname());
        assertEquals(2, result.getAsJsonArray("typeList").size());

        // The detail request pages its entries, and with pageSize 1 and pagestart 2 the one entry
        // expected is this book's.
        JsonObject detail = JsonParser.parseString(data(BBS + "/booklist/detailList",
                "{\"booklistid\":1,\"page\":{\"pageSize\":1,\"pagestart\":2}}")).getAsJsonObject();
        JsonObject info = detail.getAsJsonObject("bean").getAsJsonArray("bookListInfos").get(0).getAsJsonObject();
        assertEquals("星河剑影", info.get("bookname").getAsString());
        assertEquals("剑与星河。", info.get("remark").getAsString());
        // An unknown list id, 99, is refused.
        assertEquals("100002", refusal(BBS + "/booklist/detailList", "{\"booklistid\":99}"));
    }

    @Test
    public void reviewsPageByCursorAndOffset() throws Exception {
        // index works as a cursor: 0 gives the first page, whose first review has sortid 5.
        List<BookReview> page = parse(data(BBS + "/comment/allList?type=1&pageSize=2&pageNum=1&index=0", null), new TypeToken<List<BookReview>>() {});
        assertEquals(5, page.get(0).getSortid());
        // Passing the second review's sortid as the next index gives the page after it, starting
        // at sortid 3.
        List<BookReview> next = parse(data(BBS + "/comment/allList?type=1&pageSize=2&pageNum=1&index=" + page.get(1).getSortid(), null),
                new TypeToken<List<BookReview>>() {});
        assertEquals(3, next.get(0).getSortid());
        assertEquals("雾城旧事", next.get(0).getBookName());

        // An empty bookid with name and author looks the id up, and the comment search then uses
        // that id.
        BookIdData id = parse(data(FT + "/book/bookDetailsV2", "{\"bookid\":\"\",\"bookName\":\"星河剑影\",\"author\":\"青石\"}"), new TypeToken<BookIdData>() {});
        List<UserBookReview> reviews = parse(data(BBS + "/comment/serchCommentByBookid?bookid=" + id.getBookId() + "&index=2&pagesize=20", null),
                new TypeToken<List<UserBookReview>>() {});
        assertEquals(1, reviews.size());
        assertEquals("开头很吸引人。", reviews.get(0).getContent());
    }

    @Test
    public void ruleVersionsPointAtFilesTheUpdaterCanRead() throws Exception {
        // The rule list is read through FtResponseParser, but the rules file itself is fetched
        // raw.
        JsonArray versions = JsonParser.parseString(data(FT + "/rule_v2/getRuleUrl", null)).getAsJsonArray();
        JsonObject sources = versions.get(0).getAsJsonObject();
        assertEquals(9, sources.get("type").getAsInt());
        String rules;
        try (Response response = call(sources.get("rulesurl").getAsString(), null)) {
            // The file body is encrypted, and DesUtils.customdecrypt turns it into JSON whose data
            // array holds one entry.
            rules = DesUtils.customdecrypt(response.body().string());
        }
        assertEquals(1, new JSONObject(rules).getJSONArray("data").length());
    }

    @Test
    public void shieldList() throws Exception {
        ShieldingAreaCityResult result = parse(data(BBS + "/shield/getShieldAreaList", "{}"), new TypeToken<ShieldingAreaCityResult>() {});
        assertEquals(2, result.getShieldAreaList().size());
    }

    @Test
    public void shelfUploadFetchDeleteAndDeviceReports() throws Exception {
        // A template for one shelf entry, in which String.format fills in name and author.
        String book = "{\"bookName\":\"%s\",\"author\":\"%s\",\"catalogUrl\":\"u\",\"readIndex\":3,\"coverImageUrl\":\"\",\"readTime\":5,"
                + "\"groupName\":\"\",\"bookId\":\"\",\"readIndexSum\":10}";
        // Upload two books, delete one by name and author, then fetch: one book is expected, with
        // id 1 and readIndex 3 from the template.
        data(FT + "/bookcasedevice/uploadAll", "{\"uuid\":\"d1\",\"bookcaseInfoList\":[" + String.format(book, "星河剑影", "青石")
                + "," + String.format(book, "无名", "某人") + "]}");
        data(FT + "/bookcasedevice/delBook", "{\"uuid\":\"d1\",\"delAll\":false,\"bookcaseInfoList\":[{\"bookName\":\"无名\",\"author\":\"某人\"}]}");
        OnlineBookData shelf = parse(data(FT + "/bookcasedevice/getAllBook", "{\"uuid\":\"d1\"}"), new TypeToken<OnlineBookData>() {});
        assertEquals(1, shelf.getBookcaseInfoList().size());
        assertEquals(1L, shelf.getBookcaseInfoList().get(0).getBookId());
        assertEquals(3L, shelf.getBookcaseInfoList().get(0).getReadIndex());

        // These replies' data is ignored, but data still fails the test if either call is refused.
        data(FT + "/device/updatePushToken", "{\"uuid\":\"d1\",\"pushtoken\":\"t1\"}");
        data(FT + "/active/uploadActiveTime", "{\"uuid\":\"d1\",\"activeTime\":1700000000}");
        // Both updates for device d1 are expected in the devices.json that the server keeps in its
        // state directory.
        String devices = new String(Files.readAllBytes(new File(state, "devices.json").toPath()));
        assertTrue(devices, devices.contains("t1") && devices.contains("1700000000"));
    }

    @Test
    public void upgradeCheckGetsTheRecordOverHttps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the upgrade library's singletons, so that the init below applies this test's
        // options.
        com.zalrelin.appupgrade.AppUpgradeManagerTest.resetSingletons();
        AppUpgradeManager.init(app, new ConfigOptions().setServerDomain("https://api.novel-reader.example")
                .setAuthKey("").setChannel("test").setRequestParams(new HashMap<>()));
        // The check's result arrives later, so the loop idles the main looper every 50 ms, up to
        // 200 times or about 10 s, until the record is saved.
        AppUpgradeManager.getInstance().upgrade();
        for (int i = 0; i < 200 && UpgradeSharedPreferences.getInstance().getUpgradeData() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        UpgradeData record = UpgradeSharedPreferences.getInstance().getUpgradeData();
        assertEquals(7, record.getUpdateConfigId());
        // The downloaded file's size must equal the package size that the record gives.
        try (Response apk = call(record.getDownloadUrl(), null)) {
            assertEquals(record.getAppInfo().getPackageSize(), apk.body().bytes().length);
        }
    }
}
