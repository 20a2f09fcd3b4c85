/*
 * Stand-in for the identifier SDK's native library: the identifiers come from the phone vendor's
 * service, a device that is not rebuilt. It answers as a host with no identifier service does:
 * unsupported, empty identifiers. The private natives stay unimplemented, as no Java line calls them.
 */
#include <jni.h>

#define A2(name) Java_com_bun_miitmdid_c_d_a_12_##name
#define B(name) Java_com_bun_miitmdid_c_j_b_b_##name

static jobject field(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    return (*env)->GetObjectField(env, obj, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, sig));
}

static jboolean supported(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    return (*env)->GetBooleanField(env, self, (*env)->GetFieldID(env, cls, "e", "Z"));
}

JNIEXPORT void JNICALL A2(a__Lcom_bun_supplier_SupplierListener_2)(JNIEnv *env, jobject self, jobject listener) {
    jclass cls = (*env)->GetObjectClass(env, self);
    (*env)->SetObjectField(env, self, (*env)->GetFieldID(env, cls, "f", "Lcom/bun/supplier/SupplierListener;"), listener);
}

JNIEXPORT jboolean JNICALL A2(a__)(JNIEnv *env, jobject self) { return supported(env, self); }
JNIEXPORT jboolean JNICALL A2(isSupported)(JNIEnv *env, jobject self) { return supported(env, self); }
JNIEXPORT jstring JNICALL A2(getAAID)(JNIEnv *env, jobject self) { return field(env, self, "b", "Ljava/lang/String;"); }
JNIEXPORT jstring JNICALL A2(getOAID)(JNIEnv *env, jobject self) { return field(env, self, "c", "Ljava/lang/String;"); }
JNIEXPORT jstring JNICALL A2(getVAID)(JNIEnv *env, jobject self) { return field(env, self, "d", "Ljava/lang/String;"); }
JNIEXPORT jstring JNICALL A2(getUDID)(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT void JNICALL A2(shutDown)(JNIEnv *env, jobject self) {
    A2(a__Lcom_bun_supplier_SupplierListener_2)(env, self, NULL);
}

/* b.a(Context): one instance, made on the first call under the lock h. */
JNIEXPORT jobject JNICALL B(a__Landroid_content_Context_2)(JNIEnv *env, jclass cls, jobject context) {
    jfieldID instanceField = (*env)->GetStaticFieldID(env, cls, "c", "Lcom/bun/miitmdid/c/j/b/b;");
    jobject lock = (*env)->GetStaticObjectField(env, cls, (*env)->GetStaticFieldID(env, cls, "h", "Ljava/lang/Object;"));
    (*env)->MonitorEnter(env, lock);
    jobject instance = (*env)->GetStaticObjectField(env, cls, instanceField);
    if (instance == NULL) {
        instance = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
        (*env)->SetStaticObjectField(env, cls, instanceField, instance);
        (*env)->SetStaticObjectField(env, cls, (*env)->GetStaticFieldID(env, cls, "a", "Landroid/content/Context;"), context);
    }
    (*env)->MonitorExit(env, lock);
    return instance;
}

JNIEXPORT jstring JNICALL B(a__)(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT jstring JNICALL B(a__Ljava_lang_String_2)(JNIEnv *env, jobject self, jstring key) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT jstring JNICALL B(b__Ljava_lang_String_2)(JNIEnv *env, jobject self, jstring key) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT jboolean JNICALL B(b__)(JNIEnv *env, jobject self) { return JNI_FALSE; }
JNIEXPORT void JNICALL B(e)(JNIEnv *env, jclass cls) {}

JNIEXPORT jstring JNICALL B(a__Ljava_lang_String_2Ljava_lang_String_2)(JNIEnv *env, jclass cls, jstring key, jstring defaultValue) {
    return defaultValue;
}

JNIEXPORT void JNICALL B(a__ILjava_lang_String_2)(JNIEnv *env, jobject self, jint code, jstring message) {}
