package app.audio

/**
 * Runs on [AudioRouter.handlerThread]: creates the switch if there is none, otherwise copies the
 * settings and device order onto it, then activates it.
 * */
class ApplySettingsTask(val router: AudioRouter, val settings: SwitchSettings, val devices: DeviceSnapshot, val kind: Int) : Runnable {
    override fun run() {
        var switch = router.switch
        if (switch == null) {
            // createSwitch already applies the settings and the device order.
            switch = router.createSwitch(settings, devices)
            router.switch = switch
        } else {
            AudioRouter.applySettings(switch, settings)
            switch.setDeviceOrder(devices.deviceOrder)
        }
        switch.activate()
        router.active = true
    }
}
