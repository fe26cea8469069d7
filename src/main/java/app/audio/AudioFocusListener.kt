package app.audio

/**
 * Handed to the switch and its device manager by [AudioRouter.createSwitch]; the router gives it
 * no work of its own.
 * */
class AudioFocusListener(val kind: Int)
