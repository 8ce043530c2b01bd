/*
 * Stand-in for the native library TopListSkey that util.SecretKeyUtil loads: getSkey() returns the signing key
 * from the setting toplist.skey (Java system property, else environment variable TOPLIST_SKEY), or null when
 * neither is set. No key is written here; the backend replacement (stubs/server) checks `sign` with the same setting.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL Java_com_android_toplist_util_SecretKeyUtil_getSkey(JNIEnv *env, jclass cls)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, "toplist.skey"));
    const char *fromEnv;
    if (key != NULL && (*env)->GetStringLength(env, key) > 0) {
        return key;
    }
    fromEnv = getenv("TOPLIST_SKEY");
    return fromEnv != NULL && fromEnv[0] != '\0' ? (*env)->NewStringUTF(env, fromEnv) : NULL;
}
