/*
 * Runs one activity of the app under Robolectric from a plain command line and prints what it
 * shows. main passes the activity name and the key=value arguments to the launch test through
 * system properties, then runs that test with JUnitCore so the Robolectric runner sets up the
 * Android environment. launch picks the activity, seeds local state and starts a server when
 * guide.data is set, and builds the activity with the extras. It then runs the main looper until
 * requests stop arriving and prints the visible view tree through dump. The properties are the
 * only link between main and the test, so they are set before the run starts.
 */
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
        // Everything after the first argument, one per line; for "a.B k=v x=y" this gives
        // "k=v\nx=y", and with no arguments subList(0, 0) gives an empty string.
        System.setProperty("launcher.extras", String.join("\n", java.util.Arrays.asList(args).subList(Math.min(1, args.length), args.length)));
        // Running the class through JUnitCore lets the RunWith runner build the Robolectric
        // environment that launch needs.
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
        // Stays null without guide.data, and the wait loop then counts zero requests and ends
        // after five quiet rounds.
        okhttp3.mockwebserver.MockWebServer server = null;
        String data = System.getProperty("guide.data");
        if (data != null && !data.isEmpty()) {
            server = GuideServer.start(new java.io.File(data));
            // Seeding happens before the activity is built, so the activity finds the preferences
            // and databases when it is created.
            seed(new java.io.File(data));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // A pair without '=' or with an empty key gives eq <= 0 and is skipped, so the empty
        // string from no extras adds nothing; the value is all text after the first '=', so
        // "q=a=b" puts "a=b" under q.
        for (String pair : System.getProperty("launcher.extras", "").split("\n")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // wait for the replies: run the main looper until no request has come for half a second (at most 10 s)
        int seen = -1;
        // seen starts at -1, so the first round always resets quiet; for counts 2, 3, 3, 3, 3, 3,
        // 3 the loop ends once five rounds in a row saw 3.
        for (int quiet = 0, i = 0; quiet < 5 && i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            int count = server == null ? 0 : server.getRequestCount();
            quiet = count == seen ? quiet + 1 : 0;
            seen = count;
        }
        // One last idle runs work posted during the final sleep, so the printed tree includes the
        // last replies.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Launched " + name);
        dump(activity.getWindow().getDecorView(), "");
    }

    /** The device's local state from DIR: prefs/NAME.json into SharedPreferences NAME, db/NAME.sql run on database NAME. */
    static void seed(java.io.File dir) throws java.io.IOException {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // listFiles gives null when the folder is missing, and the loop then runs over an empty
        // array.
        java.io.File[] prefs = new java.io.File(dir, "prefs").listFiles();
        for (java.io.File f : prefs == null ? new java.io.File[0] : prefs) {
            // Every ".json" in the file name is removed to get the preferences name; mode 0 is
            // private mode.
            android.content.SharedPreferences.Editor editor = ctx.getSharedPreferences(f.getName().replace(".json", ""), 0).edit();
            com.google.gson.JsonObject json = new com.google.gson.Gson().fromJson(new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8"), com.google.gson.JsonObject.class);
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : json.entrySet()) {
                // Each value must be a JSON primitive, since getAsJsonPrimitive throws on objects
                // and arrays. Booleans are checked before numbers, numbers are stored as int (2.5
                // becomes 2), and anything else becomes a string.
                com.google.gson.JsonPrimitive v = e.getValue().getAsJsonPrimitive();
                if (v.isBoolean()) editor.putBoolean(e.getKey(), v.getAsBoolean());
                else if (v.isNumber()) editor.putInt(e.getKey(), v.getAsInt());
                else editor.putString(e.getKey(), v.getAsString());
            }
            // commit writes synchronously, so the values are stored before the activity is
            // started.
            editor.commit();
        }
        java.io.File[] dbs = new java.io.File(dir, "db").listFiles();
        for (java.io.File f : dbs == null ? new java.io.File[0] : dbs) {
            try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath(f.getName().replace(".sql", "")), null)) {
                // The script is cut at each ';' and each non-blank piece is run alone, so the
                // empty piece after a trailing ';' is skipped.
                for (String sql : new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8").split(";")) {
                    if (!sql.trim().isEmpty()) db.execSQL(sql);
                }
            }
        }
    }

    /**
     * Depth-first print of the tree, two more spaces of indent for each level; a view that is not
     * VISIBLE is skipped along with all of its children.
     */
    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            // A view id with no resource entry, such as one made at runtime, is printed in hex
            // instead.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (Resources.NotFoundException e) { sb.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        // Width and height come from the last layout and are 0x0 for a view that was never laid
        // out.
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
