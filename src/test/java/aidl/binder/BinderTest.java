/*
 * Checks a round trip through ServiceProxy and ServiceStub: a request string is written,
 * transacted with code 1 and answered in upper case. A proxy built with a different descriptor is
 * expected to fail with SecurityException.
 */
package aidl.binder;

import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {
    static final String DESCRIPTOR = "aidl.binder.IUpper";

    static final ServiceStub STUB = new ServiceStub(DESCRIPTOR) {
        @Override
        public boolean handleTransaction(int code, Parcel data, Parcel reply) {
            reply.writeNoException();
            reply.writeString(data.readString().toUpperCase());
            return true;
        }
    };

    /**
     * Builds a fresh proxy per call, so each call tests the given descriptor alone.
     */
    static String call(String descriptor, String arg) throws RemoteException {
        ServiceProxy proxy = new ServiceProxy(STUB.asBinder(), descriptor);
        Parcel request = proxy.obtainRequestParcel();
        request.writeString(arg);
        Parcel reply = proxy.transact(1, request);
        try {
            return reply.readString();
        } finally {
            // The reply is recycled even when reading fails, which returns the Parcel to its pool.
            reply.recycle();
        }
    }

    @Test
    public void proxyCallReachesStubAndRejectsWrongToken() throws RemoteException {
        assertEquals("HELLO", call(DESCRIPTOR, "hello"));
        assertThrows(SecurityException.class, () -> call("other.IUpper", "hello"));
    }
}
