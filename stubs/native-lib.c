/* Stand-in for the app's native library native-lib: JNIUtils.getAuthKey returns an empty string.
   It holds no key and decodes nothing. Built by pom.xml with gcc into target/native. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_jalvabex_baselib_utils_JNIUtils_getAuthKey(JNIEnv *env, jobject self, jobject context) {
    return (*env)->NewStringUTF(env, "");
}
