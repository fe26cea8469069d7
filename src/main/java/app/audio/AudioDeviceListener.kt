package app.audio

/**
 * Registered on the switch by [AudioRouter.createSwitch]; the router gives it no work of its own.
 * */
class AudioDeviceListener(val kind: Int)
