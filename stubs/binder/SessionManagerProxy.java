// Stand-in for the binder proxy of the Cast SDK's session manager: transaction 3 removes the
// listener whose binder the parcel carries.
package binder;

import android.os.Parcel;
import android.os.RemoteException;

import cast.ListenerBinder;

import g2.g_2;

public final class SessionManagerProxy {
    public final g_2 manager;

    public SessionManagerProxy(g_2 manager) {
        this.manager = manager;
    }

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public void transact(Parcel data, int code) throws RemoteException {
        data.setDataPosition(0);
        ListenerBinder stub = (ListenerBinder) data.readValue(null);
        data.recycle();
        if (code == 3) {
            manager.listeners.remove(stub.listener);
        }
    }
}
