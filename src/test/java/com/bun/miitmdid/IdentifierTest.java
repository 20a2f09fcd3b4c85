/*
 * Builds a_2 and b with the Robolectric application context and asserts only their answers: no
 * support, empty OAID and UDID, the same b from two calls, and the fallback returned for "key".
 */
package com.bun.miitmdid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.bun.miitmdid.c.d.a_2;
import com.bun.miitmdid.c.j.b.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Both classes answer through the native library that the build makes, as on a phone with no identifier service. */
@RunWith(RobolectricTestRunner.class)
public class IdentifierTest {

    @Test
    public void supplierAndHelperAnswerThroughTheLibrary() {
        Context context = RuntimeEnvironment.getApplication();
        a_2 supplier = new a_2(context);
        assertFalse(supplier.isSupported());
        assertFalse(supplier.a());
        assertEquals("", supplier.getOAID());
        assertEquals("", supplier.getUDID());
        // SupplierListener declares no methods, so an empty anonymous class satisfies it; the test
        // only checks that this call and shutDown return without throwing.
        supplier.a(new com.bun.supplier.SupplierListener() { });
        supplier.shutDown();

        b helper = b.a(context);
        assertNotNull(helper);
        assertSame(helper, b.a(context));
        assertEquals("fallback", b.a("key", "fallback"));
        assertFalse(helper.b());
    }
}
