/*
 * The app's native library: it hands BossApplication the back end's addresses. It holds no
 * address of its own: each comes from the environment (BOSS_BASE_URL, and BOSS_IMG_URL for
 * uploads, which defaults to the base address's /upload).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring address(JNIEnv *env, const char *name, const char *suffix)
{
    char buf[1024];
    const char *value = getenv(name);
    if (value != NULL && value[0] != '\0') {
        return (*env)->NewStringUTF(env, value);
    }
    value = getenv("BOSS_BASE_URL");
    snprintf(buf, sizeof buf, "%s%s", value != NULL ? value : "", suffix);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jstring JNICALL
Java_com_telsavan_boss_application_BossApplication_getBASEURL(JNIEnv *env, jobject thiz)
{
    return address(env, "BOSS_BASE_URL", "");
}

JNIEXPORT jstring JNICALL
Java_com_telsavan_boss_application_BossApplication_getBASEIMGURL(JNIEnv *env, jobject thiz)
{
    return address(env, "BOSS_IMG_URL", "/upload");
}

JNIEXPORT jstring JNICALL
Java_com_telsavan_boss_application_BossApplication_getXunFanJiImageURL(JNIEnv *env, jobject thiz)
{
    return address(env, "BOSS_XUNFANJI_URL", "/img");
}
