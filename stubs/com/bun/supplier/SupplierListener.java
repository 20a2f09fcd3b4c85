// Stand-in for the identifier SDK's own type, which no registry serves: only what this project calls.
package com.bun.supplier;

public interface SupplierListener {
}
