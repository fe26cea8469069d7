// Stand-in for a shrinker-merged runnable; kind 8 hands the frame processing error r to the listener
// of q, a video frame processor or a video sink host.
package com.cloudwebrtc.webrtc.utils;

import common.FrameListener;

public final class a_2 implements Runnable {
    public final int kind;
    public final Object q;
    public final Object r;

    public a_2(int kind, Object q, Object r) {
        this.kind = kind;
        this.q = q;
        this.r = r;
    }

    @Override
    public void run() {
        FrameListener listener = q instanceof d0.c0_2 ? ((d0.c0_2) q).listener : ((video.VideoSinkHost) q).listener;
        listener.onError((W.j0_2) r);
    }
}
