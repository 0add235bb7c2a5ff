package com.quarelin.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric outside of "mvn test" and prints the visible view tree.
 *   mvn -q test-compile exec:java@launch [-Dexec.args="some.Activity key=value ..."] [-Dguide.data=DIR]
 * The activity (default: the manifest's launcher) gets the key=value pairs as string extras; with guide.data the
 * server stand-in answers from DIR. (The class name does not match surefire's *Test pattern.)
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false"); // same as surefire's argLine
        if (args.length > 0) System.setProperty("launcher.activity", args[0]);
        System.setProperty("launcher.extras", String.join("\n", java.util.Arrays.asList(args).subList(Math.min(1, args.length), args.length)));
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1); // Robolectric/Glide leave threads behind
    }

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("launcher.activity");
        if (name == null || name.isEmpty()) { // default: the manifest's MAIN/LAUNCHER activity
            android.content.Context ctx = RuntimeEnvironment.getApplication();
            Intent main = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            name = main.getComponent().getClassName();
        }
        okhttp3.mockwebserver.MockWebServer server = null;
        String data = System.getProperty("guide.data");
        if (data != null && !data.isEmpty()) server = GuideServer.start(new java.io.File(data));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (String pair : System.getProperty("launcher.extras", "").split("\n")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // wait for the replies: run the main looper until no request has come for half a second (at most 10 s)
        int seen = -1;
        for (int quiet = 0, i = 0; quiet < 5 && i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            int count = server == null ? 0 : server.getRequestCount();
            quiet = count == seen ? quiet + 1 : 0;
            seen = count;
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Launched " + name);
        dump(activity.getWindow().getDecorView(), "");
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (Resources.NotFoundException e) { sb.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
