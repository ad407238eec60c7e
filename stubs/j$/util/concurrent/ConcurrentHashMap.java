// Stand-in for the desugared JDK library's j$.util.concurrent.ConcurrentHashMap (Android's core
// library desugaring renames it at build time; no registry serves the renamed class).
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
