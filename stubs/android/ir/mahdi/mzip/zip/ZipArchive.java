// Stand-in for Mzip (not served by any registry here): only the members the app calls; the work is done by zip4j.
package ir.mahdi.mzip.zip;

import android.util.Log;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/** Unpacks a (possibly password-protected) zip file. */
public class ZipArchive {

    private static final String TAG = "ZipArchive";

    /** Extracts every entry of zipFile into destination; failures are logged, not thrown. */
    public static void unzip(String zipFile, String destination, String password) {
        try {
            ZipFile zip = new ZipFile(zipFile);
            if (zip.isEncrypted() && password != null) {
                zip.setPassword(password.toCharArray());
            }
            zip.extractAll(destination);
        } catch (ZipException e) {
            Log.e(TAG, "unzip " + zipFile + " failed", e);
        }
    }
}
