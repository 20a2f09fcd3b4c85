/*
 * Declares a native API over static state: the "miitmdid" library is loaded on first use, every
 * method is native, and no Java code in the class reads or writes the static fields.
 */
package com.bun.miitmdid.c.j.b;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.bun.miitmdid.c.d.a_2;

public class b {
    private static Object h = new Object();
    private static b c;
    private static a_2 d;
    private static Context a;
    private static boolean b;
    private static Handler j;
    private static HandlerThread i;
    private static c e;
    private static c f;
    private static c g;
    private static String k;
    private static String l;
    private static String m;
    private static String n;

    static {
        System.loadLibrary("miitmdid");
    }

    /**
     * Private, so Java code outside the class cannot construct a b; the static native a(Context)
     * is the only declared method that returns one.
     */
    private b() {
    }

    public static native b a(Context context);

    private static native void f();

    private static native void a(Context context, int code, String message);

    private native void b(int code, String message);

    public native String a();

    public native String a(String key);

    public native String b(String key);

    public native boolean b();

    public static native void e();

    public static native String a(String key, String defaultValue);

    public native void a(int code, String message);
}
