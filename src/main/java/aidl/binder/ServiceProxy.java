/*
 * Client-side wrapper that sends binder calls to a remote object under one interface descriptor. A
 * caller builds a request with obtainRequestParcel(), which writes the descriptor token first,
 * then passes it to transact(). transact() always recycles that request and returns a reply that
 * the caller must recycle.
 */
package aidl.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface
{
	public final IBinder remote;
	public final String descriptor;
	
	public ServiceProxy(IBinder remote, String descriptor)
	{
		this.remote = remote;
		this.descriptor = descriptor;
	}
	
	public final Parcel transact(int code, Parcel request) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, request, reply, 0);
			reply.readException();
		} catch (RuntimeException r) {
			reply.recycle();
			throw r;
		} finally {
			request.recycle();
		}
		return reply;
	}
	
	public final Parcel obtainRequestParcel()
	{
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken(this.descriptor);
		return request;
	}
	
	@Override
	public final IBinder asBinder() {
		return remote;
	}
}
