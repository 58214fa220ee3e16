/*
 * Server-side binder base that registers itself under a descriptor and passes incoming calls to
 * handleTransaction(), which subclasses override. The default handleTransaction() returns false,
 * which marks the code as unhandled.
 */
package aidl.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface
{
	public ServiceStub(String descriptor) {
		this.attachInterface(this, descriptor);
	}
	
	public boolean handleTransaction(int code, Parcel data, Parcel reply) {
		return false;
	}
	
	@Override
	public final IBinder asBinder() {
		return this;
	}
	
	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		// Codes above the user range go to the system handler first
		if (code > 0xFFFFFF) {
			boolean status = super.onTransact(code, data, reply, flags);
			if (status) {
				return status;
			}
		} else {
			// Ordinary codes must start with the token the proxy wrote, or enforceInterface()
			// throws SecurityException. Reading the token also moves past it, so
			// handleTransaction() sees only the arguments.
			data.enforceInterface(this.getInterfaceDescriptor());
		}
		return this.handleTransaction(code, data, reply);
	}
}
