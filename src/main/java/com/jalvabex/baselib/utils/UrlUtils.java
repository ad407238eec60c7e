/*
 * Checks, completes and takes apart web address strings with regular expressions and java.net.URL.
 * Every method returns early on null or empty input, with the input itself, an empty string or
 * false. Parse failures are logged through LogUtils under the class tag, or printed in encodeUrl,
 * and the method then falls back to an empty string or the unchanged input. The rough mobile and
 * PC checks and simpleAutoComplete all call checkUrlAvailable first.
 */
package com.jalvabex.baselib.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;


import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 简单的网址处理工具类
 */
public class UrlUtils {

    private static final String TAG = "UrlUtils";

    public static String addHttpProtocol(String host) {
        if (TextUtils.isEmpty(host)) {
            return host;
        }
        if (Pattern.compile("^http(s?)://").matcher(host).find()) {
            return host;
        } else {
            return "http://" + host;
        }
    }


    /**
     * 位数为3-255第一位字符为数字、字母，中间字符为数字，字母，连字符，后部为顶级域
     *
     * @param urlString 字符串
     * @return 是否符合格式
     */
    public static boolean checkHttpUrlAvailable(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return false;
        }
        Pattern p = Pattern.compile("^(?=^.{3,255}$)[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+$");
        Matcher m = p.matcher(urlString);
        return m.matches();
    }

    public static boolean checkUrlAvailable(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return false;
        }
        Pattern p = Pattern.compile("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
        Matcher m = p.matcher(urlString);
        return m.matches();
    }

    public static String encodeUrl(String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            try {
                URL url = new URL(urlString);
                // The multi-argument URI constructor quotes illegal characters in each component,
                // so a space in the path becomes %20; on either parse error the input is returned
                // unchanged.
                URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                urlString = uri.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return urlString;
    }

    public static String getDomain(String host) {
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        try {
            String baseHost = "";
            int index = host.lastIndexOf(".");
            if (index > 0) {
                String preHost = host.substring(0, index);
                int sIndex = preHost.lastIndexOf(".");
                if (sIndex > 0) {
                    baseHost = host.substring(sIndex + 1);
                }
            }
            return baseHost;
        } catch (Exception e) {
            LogUtils.e(TAG, "getDomain host=" + host + " " + e.getMessage());
            return "";
        }
    }

    @NonNull
    public static String getHost(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return "";
        }
        // Stays "" when parsing fails, so the @NonNull result holds.
        String host = "";
        try {
            URL url = new URL(urlString);
            host = url.getHost();
        } catch (Exception e) {
            LogUtils.e(TAG, "getHost url=" + urlString + " " + e.getMessage());
        }
        return host;
    }

    public static String getProtocol(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return "";
        }
        try {
            URL url = new URL(urlString);
            return url.getProtocol();
        } catch (Exception e) {
            LogUtils.e(TAG, "getProtocol url=" + urlString + " " + e.getMessage());
            return "";
        }
    }

    public static String getWebsiteIndex(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return "";
        }

        try {
            URL url = new URL(urlString);
            String protocol = url.getProtocol();
            String host = url.getHost();

            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(protocol)) {
                return "";
            }

            return protocol + "://" + host;
        } catch (Exception e) {
            LogUtils.e(TAG, "getWebsiteIndex url=" + urlString + " " + e.getMessage());
        }
        return "";
    }

    public static String getWebsiteName(String host) {
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        try {
            String baseHost = "";
            int index = host.lastIndexOf(".");
            if (index > 0) {
                String preHost = host.substring(0, index);
                int sIndex = preHost.lastIndexOf(".");
                if (sIndex > 0) {
                    baseHost = preHost.substring(sIndex + 1);
                }
            }
            return baseHost;
        } catch (Exception e) {
            LogUtils.e(TAG, "getWebsiteName host=" + host + " " + e.getMessage());
            return "";
        }
    }


    /**
     * 粗略验证m移动端
     *
     * @param urlString 地址
     * @return 是否是符合格式的
     */
    public static boolean isMobilHttpUrlForRough(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return false;
        }
        if (!checkUrlAvailable(urlString)) {
            return false;
        }
        Pattern p = Pattern.compile("^http(s)?://m.*$");
        Matcher m = p.matcher(urlString);
        return m.matches();
    }

    /**
     * 粗略验证PC地址
     *
     * @param urlString 地址
     * @return 是否是符合格式的
     */
    public static boolean isPCHttpUrlForRough(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return false;
        }
        if (!checkUrlAvailable(urlString)) {
            return false;
        }
        Pattern p = Pattern.compile("^http(s)?://www.*$");
        Matcher m = p.matcher(urlString);
        return m.matches();
    }

    /**
     * 简单的url自动补全，必须确定url中如果有域名，那么域名是正确的
     */
    public static String simpleAutoComplete(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return urlString;
        }

        if (checkUrlAvailable(urlString)) {
            return urlString;
        } else {
            String trimUrl = urlString.trim();
            if (!(trimUrl.startsWith("https://") || trimUrl.startsWith("http://"))) {
                urlString = "http://" + trimUrl;
            } else {
                urlString = trimUrl;
            }
        }

        return urlString;
    }
}
