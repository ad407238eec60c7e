// Stand-in for AllenVersionChecker (not served): request parameters in the order they are put.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
