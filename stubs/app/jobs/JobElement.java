// Stand-in for kotlinx.coroutines' Job (a coroutine context element).
package app.jobs;

import kotlin.coroutines.CoroutineContext;

public interface JobElement extends CoroutineContext.Element {
}
