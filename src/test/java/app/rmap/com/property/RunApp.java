/*
 * Runs the app as a command rather than as a check. run reads the configuration and the starting
 * Activity from system properties, launches it through AppRun, taps the listed views, and passes
 * the Activity that AppRun.follow returns to write. write renders that window, overlays the latest
 * dialog if it is still showing, and uses dump to describe the view tree in a text file next to
 * the PNG under target/run. AppRun.start is called before any configuration change or launch.
 */
package app.rmap.com.property;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;


/**
 * The start command: runs the app under Robolectric from its launcher (or -Drun.activity=.mvp.view.X), taps the
 * views named in -Drun.taps=id1,id2,... (in the top dialog first, else in the screen; a screen that a tap starts
 * is opened and becomes the current one), then writes target/run/&lt;Activity&gt;.png (dialog included) and .txt
 * (the view tree). The stand-in servers in stubs/ are started first.
 * mvn -q test -Dtest=RunApp [-Drun.activity=...] [-Drun.taps=...] [-Drun.qualifiers=w411dp-h731dp-xxhdpi]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        AppRun.start();
        // Qualifiers are applied before the launch so the Activity inflates resources for that
        // device configuration; an empty value keeps Robolectric's default.
        String qualifiers = System.getProperty("run.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        String name = System.getProperty("run.activity", ".mvp.view.OpenPageActivity");
        // A leading dot is relative to the app package, so .mvp.view.OpenPageActivity becomes
        // app.rmap.com.property.mvp.view.OpenPageActivity; asSubclass throws ClassCastException
        // for a class that is not an Activity.
        Class<? extends Activity> start = Class.forName(name.startsWith(".") ? "app.rmap.com.property" + name : name)
                .asSubclass(Activity.class);
        AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), start));
        // An unset property splits to a single empty string, which the blank check skips, so no
        // taps run; spaces around ids are trimmed.
        for (String tap : System.getProperty("run.taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                AppRun.tap(tap.trim());
            }
        }
        // Idles for 1000 before the capture so the effects of the last tap can settle.
        AppRun.idle(1000);
        write(AppRun.follow());
    }

    /**
     * The image and the text dump are built from the decor view, so the window's status and title
     * areas are included with the content.
     */
    private static void write(Activity activity) throws Exception {
        File dir = new File("target/run");
        dir.mkdirs();
        String base = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a window that was never laid out
        // still yields a 1x1 image.
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder tree = new StringBuilder();
        dump(root, 0, tree);
        // Only a dialog that is still showing is drawn. The screen is dimmed and the dialog
        // centred on it: a 1080x1920 window with an 800x400 dialog translates by (140, 760).
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
            tree.append("--- dialog ---\n");
            dump(d, 0, tree);
        }
        // Both files are named after the Activity's simple name, so a later run of the same screen
        // overwrites them.
        try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, base + ".txt"), "UTF-8")) {
            out.print(tree);
        }
        System.out.println("RunApp: wrote target/run/" + base + ".png and .txt");
    }

    /**
     * Appends one line per view: two spaces of indent per depth, then the class, id, window
     * position and size, visibility when not VISIBLE, and any text.
     */
    private static void dump(View v, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(v.getClass().getSimpleName());
        // Views without an id get no tag. An id missing from the resource table makes
        // getResourceEntryName throw, and the raw number is printed instead.
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                out.append(" #").append(v.getId());
            }
        }
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        // The position is relative to the view's own window, so views inside the dialog are placed
        // within the dialog window, not within the screen.
        out.append(" [").append(loc[0]).append(',').append(loc[1]).append(' ').append(v.getWidth()).append('x')
                .append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) {
            out.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        // Only TextViews, which include buttons and edit fields, print their text, in quotes, and
        // only when it is non-empty.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        // Recurses into children in drawing order, one level deeper each time, so the indentation
        // mirrors the nesting.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }
}
