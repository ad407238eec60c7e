// Stand-in for the rxhttp library (not served): one query pair.
package rxhttp.wrapper.entity

class KeyValuePair(val key: String, val value: Any?)
