package app.audio

/**
 * Runs on [AudioRouter.handlerThread]: stops the switch, if there is one, and drops it.
 * */
class StopTask(val router: AudioRouter, val kind: Int) : Runnable {
    override fun run() {
        router.switch?.stop()
        router.switch = null
        router.active = false
    }
}
