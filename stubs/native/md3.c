/*
 * Stand-in for the maker's native media decoder (library md3), which this build does not have.
 * It decodes nothing: n_decode paints the whole bitmap one opaque colour hashed from the asset's
 * numbers (so different assets differ), and the audio calls keep a small handle and play nothing.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

struct player {
    int playing;
};

JNIEXPORT void JNICALL Java_net_NDKUtils_n_1setup(JNIEnv *env, jclass cls, jobject context) {
}

JNIEXPORT jlong JNICALL Java_net_sollanix_AudioProvider_n_1init(JNIEnv *env, jobject self) {
    return (jlong) (intptr_t) calloc(1, sizeof(struct player));
}

JNIEXPORT void JNICALL Java_net_sollanix_AudioProvider_n_1open(JNIEnv *env, jobject self,
        jlong handle, jlong timeMs, jlong sizeByte, jbyteArray keyData, jbyteArray ivData) {
    ((struct player *) (intptr_t) handle)->playing = 0;
}

JNIEXPORT void JNICALL Java_net_sollanix_AudioProvider_n_1play(JNIEnv *env, jobject self, jlong handle) {
    ((struct player *) (intptr_t) handle)->playing = 1;
}

JNIEXPORT void JNICALL Java_net_sollanix_AudioProvider_n_1pause(JNIEnv *env, jobject self, jlong handle) {
    ((struct player *) (intptr_t) handle)->playing = 0;
}

/* The handle is not freed: AudioProvider keeps passing it to later calls after destroy. */
JNIEXPORT void JNICALL Java_net_sollanix_AudioProvider_n_1destroy(JNIEnv *env, jobject self, jlong handle) {
    ((struct player *) (intptr_t) handle)->playing = 0;
}

JNIEXPORT void JNICALL Java_net_sollanix_ImageProvider_n_1decode(JNIEnv *env, jobject self,
        jobject bitmap, jlong timeMs, jlong sizeByte, jbyteArray keyData, jbyteArray ivData) {
    uint64_t h = (uint64_t) timeMs * 0x9E3779B97F4A7C15ULL ^ (uint64_t) sizeByte;
    h ^= h >> 29;
    h *= 0xBF58476D1CE4E5B9ULL;
    h ^= h >> 32;
    jint color = (jint) (0xFF000000u | (uint32_t) (h & 0xFFFFFF));
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    jmethodID erase = (*env)->GetMethodID(env, cls, "eraseColor", "(I)V");
    (*env)->CallVoidMethod(env, bitmap, erase, color);
}
