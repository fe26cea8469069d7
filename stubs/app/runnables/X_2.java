// Stand-in for media3's video sink.
package app.runnables;

import android.view.Surface;

import java.util.List;

public interface X_2 {
    Surface a();

    boolean b();

    void c();

    void d();

    void e(float speed);

    void f();

    void g(int inputType, long timestamp, W.s_2 format, List effects);

    void h(boolean resetRenderer);

    void i(List effects);

    void j();

    void k(long position, long elapsed) throws W_2;

    void l(boolean enabled);

    boolean m(boolean ready);

    void n();

    void o(l_2 listener);

    void p(long value);

    boolean q(long timestamp, V frame);

    boolean r(W.s_2 format);

    void release();

    boolean s();

    void t(Surface surface, Z.B_2 size);

    void u();

    void v(int mode);

    void w(E_2 listener);
}
