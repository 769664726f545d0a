// Stand-in for the Prolific PL2303 USB-serial driver (a vendor jar no registry serves): only the members the app calls; no device can be reached here.
package tw.com.prolific.driver.pl2303;

import android.content.Context;
import android.hardware.usb.UsbManager;

/** A driver that never finds a PL2303 adapter: never connected, nothing read or written. */
public class PL2303Driver {

    /** Serial line speeds. */
    public enum BaudRate {
        B9600, B19200, B115200
    }

    public PL2303Driver(UsbManager manager, Context context, String actionUsbPermission) {
    }

    public boolean isConnected() {
        return false;
    }

    /** Looks for an attached adapter: there is none. */
    public boolean enumerate() {
        return false;
    }

    /** Returns a negative code: no device to set up. */
    public int InitByBaudRate(BaudRate rate) {
        return -1;
    }

    public void end() {
    }

    /** Bytes read: none. */
    public int read(byte[] buffer) {
        return 0;
    }

    /** Returns a negative code: no device to write to. */
    public int write(byte[] buffer) {
        return -1;
    }
}
