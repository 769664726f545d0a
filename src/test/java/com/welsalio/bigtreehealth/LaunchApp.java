package com.welsalio.bigtreehealth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import com.welsalio.bigtreehealth.stub.ApiServer;
import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.util.Properties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Run the app" (README): starts the API stand-in server on the port of the app's android.env, then the manifest's launcher activity under Robolectric;
 * prints the activity and its visible texts and saves a screenshot. Not matched by surefire's test includes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Properties env = new Properties();
        try (FileInputStream in = new FileInputStream("../src/main/assets/android.env")) {
            env.load(in);
        }
        ApiServer.start(URI.create(env.getProperty("API_URL")).getPort());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        File png = Screenshots.save(activity, "launch");
        System.out.println("LAUNCHED " + activity.getClass().getName());
        System.out.println("TEXTS " + Screenshots.visibleTexts(activity.getWindow().getDecorView()));
        System.out.println("SCREENSHOT " + png.getAbsolutePath());
    }
}
