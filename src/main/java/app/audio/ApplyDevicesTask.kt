package app.audio

/**
 * Runs on [AudioRouter.handlerThread]: gives the switch, if there is one, the new device order.
 * Without a switch the next refresh uses the router's device order.
 * */
class ApplyDevicesTask(val router: AudioRouter, val devices: DeviceSnapshot, val kind: Int) : Runnable {
    override fun run() {
        router.switch?.setDeviceOrder(devices.deviceOrder)
    }
}
