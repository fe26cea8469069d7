// Stand-in for media3's network type display-info callback (API 31+): an NR override means 5G NSA
// (10), otherwise 4G (5).
package Z;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class v_2 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final x_2 a;

    public v_2(x_2 a) {
        this.a = a;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int type = info.getOverrideNetworkType();
        a.c(type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED ? 10 : 5);
    }
}
