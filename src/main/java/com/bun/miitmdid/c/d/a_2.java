/*
 * Implements InnerIdSupplier with every method native, so all behaviour lives in the "miitmdid"
 * library, which the static block loads when the class is first initialised; the constructor only
 * keeps the given Context.
 */
package com.bun.miitmdid.c.d;

import android.content.Context;

import com.bun.supplier.InnerIdSupplier;
import com.bun.supplier.SupplierListener;

public class a_2 implements InnerIdSupplier {
    private boolean e = false;
    private SupplierListener f;
    private String b = "";
    private String c = "";
    private String d = "";
    private Context a;

    static {
        // If the library is missing, loadLibrary throws UnsatisfiedLinkError during class
        // initialisation and the class cannot be used.
        System.loadLibrary("miitmdid");
    }

    public a_2(Context context) {
        this.a = context;
    }

    private native void b();

    @Override
    public native void a(SupplierListener listener);

    @Override
    public native boolean a();

    @Override
    public native boolean isSupported();

    @Override
    public native String getAAID();

    @Override
    public native String getOAID();

    @Override
    public native String getVAID();

    @Override
    public native String getUDID();

    @Override
    public native void shutDown();
}
