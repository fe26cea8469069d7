package app.audio

/**
 * The settings [AudioRouter] copies onto its switch.
 * */
class SwitchSettings(
        val enabled: Boolean, val selectionMode: Int, val routingMode: Int, val audioMode: Int,
        val wiredMode: Int, val bluetoothMode: Int, val useSpeakerphone: Boolean
)
