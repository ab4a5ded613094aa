package com.ixvatro.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as a phone does it: the backend stand-in runs, the launcher activity of the
 * manifest starts in the application the manifest names, the main looper runs, and what is on
 * screen is saved to target/start.png. Where Robolectric has no native graphics for this machine
 * (Linux on Arm), the app starts the same and the activity, the dialog and the texts on them are
 * printed instead. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(AppStart.Host.class)
public class AppStart {

    /** Native graphics where Robolectric's native runtime holds a library for this machine. */
    public static class Host extends RobolectricTestRunner {
        static {
            if (System.getProperty("robolectric.graphicsMode") == null) {
                String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
                String dir = os.startsWith("mac") ? "mac" : os.startsWith("windows") ? "windows" : "linux";
                String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
                boolean shipped = Host.class.getClassLoader().getResource("native/" + dir + "/" + arch + "/") != null;
                System.setProperty("robolectric.graphicsMode", shipped ? "NATIVE" : "LEGACY");
            }
        }

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @BeforeClass
    public static void startBackend() {
        System.out.println("Backend: " + Backend.start());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShown = dialog != null && dialog.isShowing();
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("No native graphics here, so no picture. Shown: " + activity.getClass().getName());
            printTexts(screen);
            if (dialogShown) {
                System.out.println("Dialog over it: " + dialog.getClass().getName());
                printTexts(dialog.getWindow().getDecorView());
            }
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialogShown) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(0x80, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " saved to " + out.getAbsolutePath());
    }

    /** The texts of the shown views under root, in layout order. */
    private static void printTexts(View root) {
        if (!root.isShown()) {
            return;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            System.out.println("  " + ((TextView) root).getText());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                printTexts(((ViewGroup) root).getChildAt(i));
            }
        }
    }
}
