/*
 * Runnable with three modes fixed by the constructor used. Kind 0 answers the PendingCall's result
 * with true, or with a "write" error when the flag is false. Kind 1 stores the flag as enabled on
 * holder.owner.p and passes an EnabledChangedEvent to its m.f, but only when the value actually
 * changes. Kind 2 follows the host's delegate callback to a SessionController and calls connect
 * when the flag is set and there is no connection yet.
 */
package app.media;

import app.bridge.ChannelResult;
import app.cast.CastCallbackAdapter;
import com.google.common.base.Preconditions;
import Z.O_2;
import app.delegates.DelegateHolder;
import app.embedding.MessengerHost;
import app.pending.PendingCall;
import app.player.EnabledChangedEvent;
import e0.D_2;
import app.runnables.PlayerRelay;
import app.session.SessionController;

import java.io.IOException;

public final class StateUpdater implements Runnable {
	public final int kind;
	public final Object target;
	public final boolean flag;

	public StateUpdater(MessengerHost target, IOException exception, boolean flag) {
		this.kind = 2;
		this.target = target;
		this.flag = flag;
	}

	public StateUpdater(boolean flag, PendingCall target) {
		this.kind = 0;
		this.flag = flag;
		this.target = target;
	}

	public StateUpdater(PlayerRelay target, boolean flag) {
		this.kind = 1;
		this.target = target;
		this.flag = flag;
	}

	@Override
	public void run() {
		boolean flag2 = this.flag;
		Object target = this.target;
		switch (this.kind) {
			case 0:
				PendingCall pending = (PendingCall) target;
				if (flag2) {
					((ChannelResult) pending.result).success(Boolean.TRUE);
					return;
				} else {
					((ChannelResult) pending.result).error("write", "could not write", null);
					return;
				}
			case 1:
				PlayerRelay holder = (PlayerRelay) target;
				holder.getClass();
				String tag = O_2.a_3;
				D_2 state = holder.owner.p;
				// Comparing first means that setting the same value twice, for example true and
				// then true, produces no second event.
				if (state.enabled != flag2) {
					state.enabled = flag2;
					EnabledChangedEvent event = new EnabledChangedEvent(flag2);
					state.m.f(23, event);
					return;
				}
				return;
			default:
				CastCallbackAdapter adapter = (CastCallbackAdapter) ((DelegateHolder) ((MessengerHost) target).delegate).callback;
				adapter.getClass();
				SessionController session = (SessionController) adapter.target;
				Preconditions.checkNotNull(session.owner);
				// A false flag, or an existing connection, leaves the session as it is.
				if (flag2 && session.connection == null) {
					session.connect();
					return;
				}
				return;
		}
	}
}
