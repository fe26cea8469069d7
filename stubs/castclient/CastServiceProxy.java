// Stand-in for the binder proxy of the Cast service: keeps the codes of the calls sent to it.
package castclient;

import android.os.Parcel;

import java.util.ArrayList;

public final class CastServiceProxy {
    public final ArrayList<Integer> calls = new ArrayList<>();

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public void transactOneway(Parcel data, int code) {
        // This records the code instead of sending the parcel over binder.
        calls.add(code);
        data.recycle();
    }
}
