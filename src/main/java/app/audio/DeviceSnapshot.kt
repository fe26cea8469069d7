package app.audio

/**
 * The audio output device classes in the order the switch should prefer them.
 * */
class DeviceSnapshot(val deviceOrder: List<Class<*>>)
