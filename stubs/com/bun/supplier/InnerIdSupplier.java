// Stand-in for the identifier SDK's own type, which no registry serves: only what this project calls.
package com.bun.supplier;

public interface InnerIdSupplier {
    void a(SupplierListener listener);

    boolean a();

    boolean isSupported();

    String getAAID();

    String getOAID();

    String getVAID();

    String getUDID();

    void shutDown();
}
