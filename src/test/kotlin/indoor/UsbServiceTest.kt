/*
 * Exercises the USB service's find-device command under Robolectric. With no device, or with only
 * a root hub, it broadcasts NO_USB. Once a serial adapter is attached, it broadcasts DEVICE_FOUND
 * and keeps that device. Devices are built reflectively through UsbDevice's hidden Builder and
 * registered with the shadow USB manager.
 */
package indoor

import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.elderex.iot.uart.USBService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UsbServiceTest {
    @Test
    fun findDeviceSkipsRootHubsAndReportsASerialAdapter() {
        val controller = Robolectric.buildService(USBService::class.java).create()
        val service = controller.get()
        // Broadcasts are recorded on the application's shadow, so last() is always the newest
        // reply.
        val app = shadowOf(service.application)
        val find = Intent("com.felhr.connectivityservices.FIND_DEVICE")

        service.onStartCommand(find, 0, 1)
        assertEquals("com.felhr.usbservice.NO_USB", app.broadcastIntents.last().action)

        val usb = shadowOf(service.getSystemService(Context.USB_SERVICE) as UsbManager)
        usb.addOrUpdateUsbDevice(device("/dev/bus/usb/001/001", 0x1D6B, 2), true)   // root hub
        // Each call gets a new start id.
        service.onStartCommand(find, 0, 2)
        // The reply is still NO_USB, so the device with vendor 0x1D6B is not taken.
        assertEquals("com.felhr.usbservice.NO_USB", app.broadcastIntents.last().action)

        usb.addOrUpdateUsbDevice(device("/dev/bus/usb/001/002", 0x0403, 0x6001), true)  // FTDI adapter
        service.onStartCommand(find, 0, 3)
        assertEquals("com.felhr.connectivityservices.DEVICE_FOUND", app.broadcastIntents.last().action)
        // The service keeps the chosen device in device.
        assertEquals(0x0403, service.device.vendorId)
    }

    // UsbDevice has no public constructor; its (hidden) Builder makes one as the USB host service does
    private fun device(name: String, vid: Int, pid: Int): UsbDevice {
        val builder = Class.forName("android.hardware.usb.UsbDevice\$Builder")
        // The Builder constructor is picked by its 16 parameters; if no constructor, or more than
        // one, has that count, single() throws.
        val ctor = builder.constructors.single { it.parameterCount == 16 }
        val b = ctor.newInstance(name, vid, pid, 0, 0, 0, "maker", "product", "1.0",
            arrayOfNulls<android.hardware.usb.UsbConfiguration>(0), "serial", false, false, false, false, false)
        val build = builder.methods.single { it.name == "build" }
        val readerType = Class.forName("android.hardware.usb.IUsbSerialReader")
        // The serial reader proxy answers every call with null.
        val reader = java.lang.reflect.Proxy.newProxyInstance(readerType.classLoader, arrayOf(readerType)) { _, _, _ -> null }
        return build.invoke(b, reader) as UsbDevice
    }
}
