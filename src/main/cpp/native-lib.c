/*
 * native-lib: the values that BacaSi reads. packageName is the app's own package, as in the
 * manifest. The hidden values and their keys are not part of this source: each is empty.
 */
#include <jni.h>

#define VALUE(name, text) \
    JNIEXPORT jstring JNICALL Java_com_melsatra_livetheme_utilitas_BacaSi_##name(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, text); \
    }

VALUE(packageName, "com.melsatra.livetheme")
VALUE(keyDesText, "")
VALUE(keyDesAssets, "")
VALUE(smesek, "")
VALUE(adNativeMenu, "")
VALUE(adBanner, "")
VALUE(adInterstitial, "")
VALUE(adVideo, "")
VALUE(startAppId, "")
