/*
 * Maps one value in one of two modes. Kind 0 formats a Byte as two lowercase hex digits, so 10
 * becomes "0a" and -1 becomes "ff". Any other kind returns a coroutine context element as a
 * JobElement, or null when it is not one.
 */
package app.media;

import kotlin.coroutines.CoroutineContext;
import java.util.function.Function;
import app.jobs.JobElement;

public final class ByteHexMapper implements Function {
	public final int kind;

	public ByteHexMapper(int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object obj) {
		switch (this.kind) {
			case 0:
				Byte value = (Byte) obj;
				value.byteValue();
				return String.format("%02x", value);
			default:
				CoroutineContext.Element element = (CoroutineContext.Element) obj;
				boolean isJob = element instanceof JobElement;
				JobElement job = null;
				if (isJob) {
					job = (JobElement) element;
				}
				return job;
		}
	}
}
