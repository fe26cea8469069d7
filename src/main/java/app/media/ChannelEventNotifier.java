/*
 * Runnable that sends one event name with the stored payload on the channel, passing null as the
 * third argument. Kind 0 sends "link", kind 1 sends "opened", and any other kind sends
 * "tokenChanged".
 */
package app.media;

import app.channel.RemoteInputChannel;

public final class ChannelEventNotifier implements Runnable {
	public final int kind;
	public final RemoteInputChannel channel;
	public final String payload;

	public ChannelEventNotifier(RemoteInputChannel remoteInputChannel, String payload, int kind) {
		this.kind = kind;
		this.channel = remoteInputChannel;
		this.payload = payload;
	}

	@Override
	public void run() {
		switch (this.kind) {
			case 0:
				this.channel.invoke("link", this.payload, null);
				return;
			case 1:
				this.channel.invoke("opened", this.payload, null);
				return;
			default:
				this.channel.invoke("tokenChanged", this.payload, null);
		}
	}
}
