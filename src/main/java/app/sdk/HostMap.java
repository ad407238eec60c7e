/*
 * Keeps, for each hostname, a list of IPv4 addresses that are fetched as JSON from a config site
 * and cached on disk as 3DES-encrypted JSON. refresh drives the flow. It first has load decrypt
 * the cached file and parse it through fromJson. Only when that gives nothing or isExpired is true
 * does it call fetchConfig, turn the "ips" object into a map with parseIpMap, and pass the map to
 * save, which stamps the current time, serializes with toJson and encrypts. Both parsing paths go
 * through parseAddressList and parseIpv4, so only dotted-quad entries survive. refresh serializes
 * its callers on the class lock.
 */
package app.sdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import io.files.FileUtils2;
import logging.ErrorReporter;

import com.funshion.toolkits.android.tksdk.common.crypto.CryptoUtils;
import com.funshion.toolkits.android.tksdk.net.http.HttpClient;
import com.funshion.toolkits.android.tksdk.net.http.HttpClient.ContentEncoding;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * hostMap 数据
 */
public final class HostMap {
    /**
     * Milliseconds since the epoch when the map was built. save sets it to the save time, fromJson
     * restores it from "generate-time", and isExpired measures the map's age from it.
     */
    public long generateTime;
    /**
     * Maps a hostname to its addresses. The constructor copies the entries into a new HashMap, so
     * the caller's map object is not kept, although the lists inside it are shared.
     */
    public Map<String, List<InetAddress>> hostMap;

    public HostMap(long generateTime, Map<String, List<InetAddress>> hostMap) {
        this.generateTime = generateTime;
        this.hostMap = new HashMap<String, List<InetAddress>>();
        this.hostMap.putAll(hostMap);
    }

    /**
     * 判断缓存是否过期
     */
    public final boolean isExpired() {
        // 86,400,000 ms is 24 hours. For example, a map stamped at time T counts as stale from T +
        // 86,400,000 onward, so the next refresh fetches again.
        long currentTime = System.currentTimeMillis();
        // 更新周期是一天
        if (currentTime - generateTime >= 86400000L) {
            return true;
        }
        // A map with no entries also counts as expired, which makes refresh try to fetch.
        return hostMap.isEmpty();
    }

    public Map<String, List<InetAddress>> getHostMap() {
        return hostMap;
    }

    /**
     * Downloads conf.json from the config site and parses the body as one JSON object. A response
     * that reports failure becomes an IOException carrying the status code, and a body that is not
     * JSON throws JSONException; refresh catches both.
     */
    public static JSONObject fetchConfig(String configSiteHost) throws IOException, JSONException {
        URL url = toConfigUrl(configSiteHost);
        // 获取config信息
        String urlStr = url.toString();
        HttpResponse<byte[]> response = HttpClient.get(urlStr, null, ContentEncoding.None);
        if (!response.isSuccessful()) {
            throw new IOException(String.format("get %s fail, status code: %d", url, response.statusCode));
        }
        // Decoded with the platform default charset.
        String jsonStr = new String(response.getBody());
        return new JSONObject(jsonStr);
    }

    public static URL toConfigUrl(String configSiteHost) throws MalformedURLException {
        if (!configSiteHost.startsWith("http://")) {
            configSiteHost = "http://" + configSiteHost;
        }

        if (!configSiteHost.endsWith("/")) {
            configSiteHost += "/";
        }
        String conf_spec_file_name = "conf.json";
        String address = configSiteHost + conf_spec_file_name;
        return new URL(address);
    }

    /**
     * Returns the cached map, or null when the file is absent, cannot be read or decrypted, or
     * fromJson rejects it. Failures are reported rather than thrown, so refresh sees a corrupt
     * cache the same way as no cache and goes on to fetch.
     */
    @Nullable
    public static HostMap load(Context context) {
        File file = getFile(context);
        if (!file.exists()) {
            return null;
        }

        try {
            byte[] dataBytes = FileUtils2.readFileBytes(file.getAbsolutePath());
            // 获取3DES解密对象，将字节数组解密成明文
            byte[] bytes = CryptoUtils.getCipher(CryptoUtils.Algorithm.DES_EDE3).decrypt(dataBytes);
            // Uses the default charset, matching the getBytes call in save.
            String json = new String(bytes);
            return fromJson(json);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * The cache is "host_map.dat" in an app-private directory from Context.getDir, which creates
     * the directory when needed. Mode 0 is MODE_PRIVATE.
     */
    public static File getFile(Context context) {
        File dir = context.getDir("com.funshion.toolkits.android", 0);
        return new File(dir, "host_map.dat");
    }

    /**
     * The result of delete is ignored, so a missing file or a failed delete goes unnoticed.
     */
    public static void deleteFile(Context context) {
        getFile(context).delete();
    }

    /**
     * Returns the cached map while it is fresh and otherwise fetches a new one. With no config
     * host, or when the fetched "ips" object yields no usable address, the stale or null cached
     * value is returned unchanged. Any exception along the way (network, JSON, a missing "ips") is
     * reported and null is returned, even when a cached map was loaded. The class lock keeps two
     * callers from fetching and writing the file at the same time.
     */
    @Nullable
    public static HostMap refresh(Context context, @Nullable String configSiteHost) {
        synchronized (HostMap.class) {
            try {
                HostMap hostMap = HostMap.load(context);
                if (hostMap == null || hostMap.isExpired()) {
                    if (TextUtils.isEmpty(configSiteHost)) {
                        return hostMap;
                    }
                    JSONObject json = fetchConfig(configSiteHost);
                    Map<String, List<InetAddress>> ipMap = parseIpMap(json);
                    if (ipMap == null || ipMap.isEmpty()) {
                        return hostMap;
                    }
                    // save stamps the current time, so the new map stays fresh for another day. If
                    // save fails it returns null.
                    return HostMap.save(context, ipMap);
                } else {
                    return hostMap;
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }

        return null;
    }

    /**
     * Reads the "ips" object, whose keys are hostnames and whose values are arrays of address
     * strings. A host whose array is missing, empty or holds no parsable IPv4 address is dropped
     * instead of failing the whole map. Throws JSONException when "ips" is absent.
     */
    public static Map<String, List<InetAddress>> parseIpMap(JSONObject json) throws JSONException {
        JSONObject ips = json.getJSONObject("ips");
        Map<String, List<InetAddress>> ipMap = new HashMap<String, List<InetAddress>>(ips.length());
        Iterator<String> keys = ips.keys();
        while (keys.hasNext()) {
            // Keys that differ only in surrounding spaces collapse to one entry, and whichever the
            // iterator reaches last wins.
            String hostname = keys.next().trim();
            List<InetAddress> ipList = parseAddressList(ips.optJSONArray(hostname));
            if (ipList != null && !ipList.isEmpty()) {
                ipMap.put(hostname, ipList);
            }
        }
        return ipMap;
    }

    /**
     * Returns null for null or empty text. Otherwise only IPv4 parsing is tried.
     */
    public static InetAddress parseAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }

        return parseIpv4(address);
    }

    /**
     * Parse string as IPv4 address.
     */
    public static InetAddress parseIpv4(String value) {
        Pattern pattern = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
        Matcher m1 = pattern.matcher(value);

        boolean found = m1.find();
        if (!found) {
            return null;
        }

        // The matched text splits into four pieces of one to three digits each.
        String[] pieces = m1.group().split("\\.");
        if (pieces.length != 4) {
            return null;
        }

        byte[] data = new byte[4];
        try {
            for (int i = 0; i < pieces.length; ++i) {
                int piece = Integer.parseInt(pieces[i]);
                if (piece < 0 || piece >= 255) {
                    return null;
                }
                // The narrowing cast wraps values above 127, so 200 becomes -56, which
                // InetAddress.getByAddress reads back as octet 200.
                data[i] = (byte) piece;
            }

            // A four-byte array gives an Inet4Address without any DNS lookup.
            return InetAddress.getByAddress(data);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Returns null for a null or empty array, but may return an empty list when no entry parses,
     * which is why callers test for both. Entries are read through optString, and any that do not
     * parse are skipped silently.
     */
    public static List<InetAddress> parseAddressList(JSONArray ips) {
        if (ips == null || ips.length() == 0) {
            return null;
        }

        List<InetAddress> list = new LinkedList<InetAddress>();
        for (int i = 0; i < ips.length(); ++i) {
            String ip = ips.optString(i);
            InetAddress address = parseAddress(ip);
            if (address != null) {
                list.add(address);
            }
        }

        return list;
    }

    /**
     * Rebuilds a map from the JSON that toJson writes: a "generate-time" number and a "host-map"
     * array of objects with "hostname" and "ip-list". Unlike parseIpMap, a single entry with no
     * usable address makes the whole result null, as do an empty string and an empty array.
     * Missing keys throw JSONException, which load catches.
     */
    public static HostMap fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        JSONObject root = new JSONObject(json);
        long generateTime = root.getLong("generate-time");
        JSONArray jsonArr = root.getJSONArray("host-map");
        if (jsonArr.length() == 0) {
            return null;
        }
        Map<String, List<InetAddress>> map = new HashMap<String, List<InetAddress>>();
        for (int i = 0; i < jsonArr.length(); ++i) {
            JSONObject jsonObj = jsonArr.getJSONObject(i);
            String hostname = jsonObj.getString("hostname");
            List<InetAddress> addrList = parseAddressList(jsonObj.getJSONArray("ip-list"));
            if (addrList == null || addrList.isEmpty()) {
                return null;
            }
            // A hostname that appears twice keeps the later entry's addresses.
            map.put(hostname, addrList);
        }
        if (map.isEmpty()) {
            return null;
        }
        return new HostMap(generateTime, map);
    }

    /**
     * Writes the layout that fromJson reads, with each address as its dotted text from
     * getHostAddress and the output indented by two spaces. A null or empty map gives "", which
     * fromJson turns into null.
     */
    public final String toJson() throws JSONException {
        if (hostMap == null || hostMap.isEmpty()) {
            return "";
        }

        JSONArray hostMapJsonArray = new JSONArray();
        for (String hostname : hostMap.keySet()) {
            JSONArray ipArray = new JSONArray();
            List<InetAddress> addrs = hostMap.get(hostname);
            for (InetAddress address : addrs) {
                ipArray.put(address.getHostAddress());
            }
            JSONObject map = new JSONObject();
            map.put("hostname", hostname);
            map.put("ip-list", ipArray);

            hostMapJsonArray.put(map);
        }
        JSONObject root = new JSONObject();
        root.put("generate-time", generateTime);
        root.put("host-map", hostMapJsonArray);
        return root.toString(2);
    }

    /**
     * Stores a new map stamped with the current time. It serializes with toJson, encodes with the
     * default charset, encrypts with the same 3DES cipher that load uses, and writes over the
     * cache file. Returns null for an empty map, or after reporting any failure.
     */
    @Nullable
    public static HostMap save(Context context, Map<String, List<InetAddress>> hostMap) {
        try {
            if (hostMap == null || hostMap.isEmpty()) {
                return null;
            }

            HostMap result = new HostMap(System.currentTimeMillis(), hostMap);
            String json = result.toJson();
            // 将json字符串转成字节数组
            byte[] bytes = json.getBytes();
            // 使用3DES加密，返回密文
            byte[] plainBytes = CryptoUtils.getCipher(CryptoUtils.Algorithm.DES_EDE3).encrypt(bytes);
            // 写入到文件里面去
            FileUtils2.writeBytes(plainBytes, getFile(context).getAbsolutePath());
            return result;
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return null;
    }
}
