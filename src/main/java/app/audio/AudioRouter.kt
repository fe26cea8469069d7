package app.audio

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import audioswitch.AudioDeviceManager
import audioswitch.AudioSwitch
import audioswitch.BluetoothDevice
import audioswitch.EarpieceDevice
import audioswitch.LegacyAudioSwitch
import audioswitch.ModernAudioSwitch
import audioswitch.SpeakerDevice
import audioswitch.WiredDevice
import communication.CommunicationDeviceHandler
import logging.Logger

class AudioRouter(val appContext: Context){
    /**
     * The current [AudioSwitch] instance, if any.
     * */
    var switch: AudioSwitch? = null

    var active = false

    /**
     * Used to configure the switch.
     * */
    var enabled = true

    /**
     * Used to configure the switch.
     * */
    var selectionMode = 3

    /**
     * Used to configure the switch.
     * */
    var routingMode: Int = 1

    /**
     * Used to configure the switch.
     * */
    var audioMode: Int = 0

    /**
     * Used to configure the switch.
     * */
    var wiredMode: Int = 2

    /**
     * Used to configure the switch.
     * */
    var bluetoothMode: Int = 1

    /**
     * Used to configure the switch.
     * */
    var useSpeakerphone: Boolean = false

    /**
     * Used to configure the selection process.
     * */
    var preferBluetooth: Boolean = true

    /**
     * Used to configure the selection process.
     * */
    var preferWired = false

    /**
     * What device type should be used regardless of the preference order?
     * */
    var selectedDevice = "automatic"

    /**
     * The thread on which switch work is run.
     * */
    val handlerThread = HandlerThread("LKAudioSwitchThread").apply { start() }

    /**
     * The [Handler] will be used for sending work to the [handlerThread].
     * */
    val handler = Handler(handlerThread.looper)




    // APPLY COMMANDS METHODS
    // These methods handle sending commands to apply settings to the
    // switch.

    /**
     * Get the active [SwitchSettings].
     * @return a [SwitchSettings] object representing the active
     * settings.
     * */
    fun getSettings(): SwitchSettings{
        return SwitchSettings(
                this.enabled, this.selectionMode, this.routingMode, this.audioMode,
                this.wiredMode, this.bluetoothMode, this.useSpeakerphone
        )
    }

    /**
     * Create an [AudioSwitch] instance using the [DeviceSnapshot]
     * provided.
     * @param devices the [DeviceSnapshot] to provide to the
     * created [AudioSwitch].
     * @return a new [AudioSwitch] instance.
     * */
    fun createSwitch(settings: SwitchSettings, devices: DeviceSnapshot): AudioSwitch{
        val focusListener = AudioFocusListener(0)
        val deviceOrder = devices.deviceOrder
        // API level 31 and up get ModernAudioSwitch; older releases get LegacyAudioSwitch with the
        // same device order.
        val switch: AudioSwitch = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val logger = Logger(false)
            val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val deviceManager = AudioDeviceManager(appContext, logger, audioManager, focusListener)
            // This handler uses the main looper, not handlerThread.
            val mainHandler = Handler(Looper.getMainLooper())
            val communicationHandler = CommunicationDeviceHandler(audioManager, mainHandler, logger)
            ModernAudioSwitch(appContext, focusListener, communicationHandler, logger, deviceOrder, deviceManager, 0)
        } else {
            LegacyAudioSwitch(appContext, false, focusListener, deviceOrder)
        }

        // Settings are copied onto the switch before the listener is registered.
        applySettings(switch, settings)
        switch.registerListener(AudioDeviceListener(0))
        return switch
    }

    /**
     * Post the current settings and device order to the [handlerThread].
     * */
    @Synchronized
    fun refresh(){
        // The settings and device order are captured under the lock, so the posted task uses them
        // even if fields change afterwards.
        val settings = this.getSettings()
        val devices = this.deviceList
        // The handler runs posted tasks on handlerThread one at a time, in the order they were
        // posted.
        this.handler.post(ApplySettingsTask(this, settings, devices, 1))
    }

    /**
     * Select a specific device type and post the new device order to the
     * [handlerThread].
     * @param type one of "automatic", "speaker", "earpiece", "bluetooth"
     * or "wired".
     * @throws IllegalArgumentException if [type] is not supported.
     * */
    @Synchronized
    fun selectDevice(type: String){
        // An unsupported type throws before selectedDevice is changed.
        require(listOf("automatic", "speaker", "earpiece", "bluetooth", "wired").contains(type))
        this.selectedDevice = type
        val devices = this.deviceList
        // Only the device order is posted here; the switch settings are left as they are.
        this.handler.post(ApplyDevicesTask(this, devices, 1))
    }

    /**
     * Post the stop task to the [handlerThread].
     * */
    @Synchronized
    fun stop(){
        // Stop runs after any refresh or select tasks that were already posted.
        this.handler.post(StopTask(this, 1))
    }




    // OTHER DEVICE METHODS
    // Methods that make specific device functions accessible
    // outside this code, or details related to specific devices.

    /**
     * Construct an ordered list of audio output devices.
     * @return a [DeviceSnapshot] representing an ordered list
     * of audio output devices.
     * */
    val deviceList: DeviceSnapshot
        get() {
            // preferWired is checked first, so it wins when both preference flags are true.
            var order: List<Class<*>> = if (this.preferWired) {
                listOf(WiredDevice::class.java, BluetoothDevice::class.java, SpeakerDevice::class.java, EarpieceDevice::class.java)
            } else if (this.preferBluetooth) {
                listOf(BluetoothDevice::class.java, WiredDevice::class.java, SpeakerDevice::class.java, EarpieceDevice::class.java)
            } else {
                listOf(BluetoothDevice::class.java, WiredDevice::class.java, EarpieceDevice::class.java, SpeakerDevice::class.java)
            }
            // "automatic" and any other value give null, leaving the preference order unchanged.
            val selectedDeviceClass: Class<*>? = when (this.selectedDevice) {
                "speaker" -> SpeakerDevice::class.java
                "earpiece" -> EarpieceDevice::class.java
                "wired" -> WiredDevice::class.java
                "bluetooth" -> BluetoothDevice::class.java
                else -> null
            }
            // With preferBluetooth and "earpiece" selected, the order becomes Earpiece, Bluetooth,
            // Wired, Speaker.
            if (selectedDeviceClass != null) {
                // Move the selected device to the front, keeping the rest in order.
                order = listOf(selectedDeviceClass) + order.filter { it != selectedDeviceClass }
            }
            return DeviceSnapshot(order)
        }

    companion object {
        /**
         * Copy the given [SwitchSettings] onto an [AudioSwitch].
         * */
        @JvmStatic
        fun applySettings(switch: AudioSwitch, settings: SwitchSettings) {
            // Every field is overwritten, so the switch holds exactly the given settings
            // afterwards.
            switch.enabled = settings.enabled
            val deviceManager = switch.deviceManager
            deviceManager.selectionMode = settings.selectionMode
            deviceManager.routingMode = settings.routingMode
            deviceManager.audioMode = settings.audioMode
            deviceManager.wiredMode = settings.wiredMode
            deviceManager.bluetoothMode = settings.bluetoothMode
            switch.useSpeakerphone = settings.useSpeakerphone
        }
    }
}
