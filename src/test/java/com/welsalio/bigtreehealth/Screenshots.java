/*
 * Test helper that draws an activity's whole window into a PNG under target/screenshots and
 * gathers the text of every visible TextView in a view tree. save first drains the main looper so
 * that pending layout and posted work land before drawing. visibleTexts walks the hierarchy
 * depth-first through collect, in child order.
 */
package com.welsalio.bigtreehealth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class Screenshots {
    private Screenshots() {}

    /** Draws the activity's decor view into a Bitmap (needs @GraphicsMode(NATIVE)) and writes a PNG. */
    static File save(Activity activity, String name) {
        // Without this idle, queued layout passes may not have run yet, and the decor view could
        // still be zero-sized, which createBitmap rejects.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return f;
    }

    static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or gone view cuts off its whole subtree, so text inside an invisible container
        // never appears, even if the child itself is VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
