/*
 * Android helpers that turn image files or bitmaps into Base64 strings, decode hex-coded
 * measurement values, and report device, clock and installed-app details. The file-based image
 * methods first read only the file's bounds, get a decode divisor from calculateInSampleSize, then
 * decode, scale, turn the image by its EXIF orientation tag and compress it into an in-memory
 * buffer before Base64 encoding. decodeMeasurement relies on twosComplement for negative
 * exponents. Every method is static except isAppInstalled, which needs an instance plus an
 * Activity for its toast and store launch.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;

public class DeviceImageUtil {

    /*
     * @return 若沒有上傳圖片,回傳空字串;若有上傳圖片,回傳Base64字串
     * */
    public static String encodeImageBase64(String filename) {
        // A missing or undecodable file leaves this empty, because loadSampledBitmap then returns
        // null.
        String encodeImage = "";
        Bitmap bitmap = loadSampledBitmap(filename);
        if (bitmap != null) {
            // Rotation runs after sampling, so the matrix works on the smaller bitmap; a 90 or 270
            // degree tag swaps width and height.
            bitmap = rotateBitmapByExif(bitmap, filename);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            // Base64.DEFAULT wraps the output with line breaks, so the string is not one unbroken
            // line.
            encodeImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
        return encodeImage;
    }

    /**
     * Picks a decode divisor from options, which must already hold outWidth and outHeight from a
     * bounds-only decode. It takes the smaller of the rounded height and width ratios, then raises
     * the divisor until the sampled pixel count is at most twice the requested area. Example for
     * 480x800 requested and a 3000x4000 image: round(4000/800)=5 and round(3000/480)=6 give 5, and
     * 12,000,000/25 = 480,000 is under the 768,000 cap, so 5 is returned.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        // The pixel cap catches cases the ratio step leaves too large: 4000x600 against 480x800
        // gives ratios 8 and 1, so 1, and 2,400,000 pixels then push the divisor to 2 (600,000 is
        // within 768,000).
        float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Fits the image at path into a 612x816 box by drawing it at the exact target size rather than
     * relying on sampling alone. It then turns it by the EXIF orientation and encodes it as PNG or
     * JPEG, chosen from filename.
     */
    public static String resizeImageBase64(String path, String filename) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag the first decode fills only the dimensions in options and returns no
        // pixels, so realImage stays null until the second decode.
        options.inJustDecodeBounds = true;
//        原始圖片是bitmap  先建一個bitmap
        Bitmap realImage = BitmapFactory.decodeFile(path, options);
//      算出圖片的長度與寬度
        int height = options.outHeight;
        int width = options.outWidth;
        // Compared against 0.75 below, the 612:816 shape of the box.
        float scale = (float) width / height;
        float fixedWidth = 612;
        float fixedHeight = 816;

        // Images already inside the box keep their own size and are only re-encoded.
        if (height > fixedHeight || width > fixedWidth) {
            // Taller than 3:4, so height is pinned: 1000x2000 has scale 0.5, giving width
            // 816/2000*1000 = 408 and height 816.
            if (scale < 0.75) {
                width = (int) (fixedHeight / (float) height * (float) width);
                height = (int) fixedHeight;
            } else if (scale > 0.75) {
                height = (int) (fixedWidth / (float) width * (float) height);
                width = (int) fixedWidth;
            } else {
                height = (int) fixedHeight;
                width = (int) fixedWidth;
            }
        }
//        計算壓縮的比例
        options.inSampleSize = calculateInSampleSize(options, width, height);

        // This decode returns real pixels sampled for the target size; afterwards outWidth and
        // outHeight describe the sampled bitmap, which the ratios below depend on.
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        // Both allocations below catch OutOfMemoryError and return "" instead of failing the
        // caller.
        try {
//            利用計算好的比例把圖片做壓縮
            realImage = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            return "";
        }
        Bitmap scaledBitmap = null;

        try {
//            真正要輸出圖片的容器
            scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            return "";
        }
//        壓縮比例為新長度除以舊長度
        float ratioX = (float) width / (float) options.outWidth;
        float ratioY = (float) height / (float) options.outHeight;
        float middleX = (float) width / 2;
        float middleY = (float) height / 2;

        Matrix scaleMatrix = new Matrix();
        // Scaling about the centre, with the bitmap drawn centred on that same point below, makes
        // the scaled image span the target canvas edge to edge.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(realImage, middleX - realImage.getWidth() / 2, middleY - realImage.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        try {
            ExifInterface orientation = new ExifInterface(path);
            // A missing tag (default 0) or a mirrored orientation leaves the matrix at identity,
            // so only the three plain rotations change the output.
            int rotatingImage = orientation.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (rotatingImage == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (rotatingImage == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (rotatingImage == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            // Unreadable EXIF keeps the scaled bitmap unrotated.
            e.printStackTrace();
        }
        ByteArrayOutputStream baos;
        byte[] encode_byte;
        baos = new ByteArrayOutputStream();
        // The format follows the caller's filename, not the file content: any name containing png,
        // in any case, gets PNG, everything else JPEG at quality 100.
        if (filename.toLowerCase().contains("png")) {
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        } else {
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        encode_byte = baos.toByteArray();
        return Base64.encodeToString(encode_byte, Base64.DEFAULT);
    }

    /**
     * Encodes a bitmap as Base64 PNG, either at its own size when sfile is true or fitted to a
     * 500x500 box; btime is passed as the compress quality, which the platform ignores for PNG.
     * Any exception gives null, unlike the "" the file-based methods return.
     */
    public static String bitmapToBase64(Bitmap bitmap, int btime, boolean sfile) {
        String strResult = null;
        ByteArrayOutputStream baos;
        byte[] encode_byte;
        try {
            baos = new ByteArrayOutputStream();
            Bitmap resized;
            if (sfile) {
                resized = Bitmap.createBitmap(bitmap);
            } else {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                float maxSizeW = 500;
                float scaleW = maxSizeW / w;
                float maxSizeH = 500;
                float scaleH = maxSizeH / h;
                // The smaller factor wins so both sides fit: 1000x2000 gives scaleW 0.5 and scaleH
                // 0.25, so 250x500. Smaller images are enlarged, e.g. 100x50 becomes 500x250.
                if (scaleW > scaleH) {
                    int ww = (int) (w * scaleH);
                    int hh = (int) (h * scaleH);
                    // Filtering off means nearest-neighbour scaling.
                    resized = Bitmap.createScaledBitmap(bitmap, ww, hh, false);
                } else {
                    int ww = (int) (w * scaleW);
                    int hh = (int) (h * scaleW);
                    resized = Bitmap.createScaledBitmap(bitmap, ww, hh, false);
                }
            }
            resized.compress(Bitmap.CompressFormat.PNG, btime, baos);
            encode_byte = baos.toByteArray();
            strResult = Base64.encodeToString(encode_byte, Base64.DEFAULT);
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strResult;
    }

    /**
     * Returns the two's complement of a string of '0' and '1' by keeping the lowest 1 and
     * everything right of it and flipping every bit left of it. The buffer is changed in place.
     * Example: "1001" keeps its last 1 and flips "100" to "011", giving "0111". With no 1 at all,
     * "000" comes back as "1000", and an empty buffer as "1".
     */
    public static String twosComplement(StringBuffer sbuffer) {
        int i;
        for (i = sbuffer.length() - 1; i >= 0; i--)
            if (sbuffer.charAt(i) == '1')
                break;

        if (i == -1)
            return "1" + sbuffer.toString();

        for (int k = i - 1; k >= 0; k--) {
            if (sbuffer.charAt(k) == '1')
                sbuffer.replace(k, k + 1, "0");
            else
                sbuffer.replace(k, k + 1, "1");
        }
        return sbuffer.toString();
    }

    /**
     * Reads value's first hex digit as a signed 4-bit power-of-ten exponent and the remaining
     * digits as the significand, then applies a unit factor chosen by modify and fix. value needs
     * at least two hex digits, or parsing throws.
     */
    public static String decodeMeasurement(String value, String modify, String fix) {
        int significand = Integer.parseInt(value.substring(1), 16);
        String exp1 = value.substring(0, 1);
        int exponent1 = Integer.parseInt(exp1, 16);
        String temp = Integer.toBinaryString(exponent1);
        StringBuffer binaryString = new StringBuffer(temp);
        // Digits 8 to F are negative in 4-bit two's complement, and twosComplement yields their
        // magnitude, e.g. 9 ("1001") gives 7; digits 0 to 7 are negated. With 10^-exponent next,
        // the net result is significand × 10^e for the signed digit e: "2123" gives 291 × 10^2 =
        // 29100, and "9123" gives 291 × 10^-7.
        int exponent = exponent1 >= 8 ? Integer.valueOf(twosComplement(binaryString), 2) : -exponent1;
        BigDecimal result = new BigDecimal(significand);
        result = result.multiply(BigDecimal.valueOf(Math.pow(10, -exponent)));

        // With modify "02" the value is multiplied by 10^5 and fix is not read.
        if (modify.equals("02")) {
            result = result.multiply(BigDecimal.valueOf(Math.pow(10, 5)).setScale(2, 4));
        } else {
            // Other modify values pick a factor by fix and round to two decimals half-up: "41"
            // ×18000, "51" ×100/0.0593, "61" ×1000/0.0259; 29100 with "41" gives 523800000.00.
            switch (fix) {
                case "41":
                    result = result.multiply(BigDecimal.valueOf((Math.pow(10, 3) * 18.0))).setScale(2, BigDecimal.ROUND_HALF_UP);
                    break;
                case "51":
                    result = result.multiply(BigDecimal.valueOf(Math.pow(10, 2) / 0.0593)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    break;
                case "61":
                    result = result.multiply(BigDecimal.valueOf(Math.pow(10, 3) / 0.0259)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    break;
                default:
                    // Unknown fix codes leave result null, which String.valueOf turns into the
                    // text "null" rather than throwing.
                    result = null;
                    break;
            }
        }

        return String.valueOf(result);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Two-pass decode: bounds only, then pixels sampled toward 480x800 under the pixel cap of
     * calculateInSampleSize; null when the file is missing or not an image.
     */
    private static Bitmap loadSampledBitmap(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Local time as yyyy/MM/dd HH:mm; Calendar months start at 0, hence the +1, and %02d pads
     * month, day, hour and minute to two digits.
     */
    public static String getDateTime() {
        Calendar mCal = Calendar.getInstance(); //Returns the current date & Time
        return mCal.get(Calendar.YEAR) + "/" + String.format("%02d", (mCal.get(Calendar.MONTH) + 1)) + "/" + String.format("%02d", (mCal.get(Calendar.DAY_OF_MONTH)))
                + String.format(" %02d:%02d", mCal.get(Calendar.HOUR_OF_DAY), mCal.get(Calendar.MINUTE));
    }

    /**
     * Same date part as getDateTime, without the time.
     */
    public static String getDate() {
        Calendar mCal = Calendar.getInstance(); //Returns the current date & Time
        return mCal.get(Calendar.YEAR) + "/" + String.format("%02d", (mCal.get(Calendar.MONTH) + 1)) + "/" + String.format("%02d", (mCal.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Maps the EXIF orientation tag to degrees; mirrored orientations, a missing tag and
     * unreadable files all give 0.
     */
    public static int getExifRotation(String picturePath) {
        int degree = 0;
        try {
            ExifInterface orientation = new ExifInterface(picturePath);
            int rotatingImage = orientation.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (rotatingImage) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns a bitmap turned by the EXIF degrees with filtering; the caller's bitmap is left
     * unchanged, and at 0 degrees the size stays the same.
     */
    public static Bitmap rotateBitmapByExif(Bitmap bitmap, String filePath) {
        Matrix matrix = new Matrix();
        matrix.postRotate(getExifRotation(filePath));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Checks by package name (uri) that an app is installed and enabled; otherwise it shows a
     * toast naming message, and for a disabled app also opens its store page through a market:
     * link.
     */
    public boolean isAppInstalled(Activity mActivity,String uri, String message){
        boolean appInstalled = false;
        try {
            PackageInfo pi = mActivity.getPackageManager().getPackageInfo(uri,0);
            ApplicationInfo ai = mActivity.getPackageManager().getApplicationInfo(uri,0);
            // Both lookups throw rather than return null for a missing package, so the else branch
            // handles a disabled app, where ai is set and the enable message replaces the install
            // one.
            if ( pi !=null && ai!=null && ai.enabled) {
                return true;
            } else {
                String errMessage = "請先安裝 "+ message + "應用程式";
                if(ai!=null)
                {
                    errMessage = "請先啟用 "+ message + " 應用程式";
                }
                Toast.makeText(mActivity, errMessage, Toast.LENGTH_SHORT).show();
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+uri)));
                return false;
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            // A missing package ends here with only a toast and no store launch.
            Toast.makeText(mActivity, "請先安裝 "+ message + "應用程式", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }

    }
}
