package com.pelrovo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrovo.login.LoginActivity;
import com.pelrovo.login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import webservice.WebServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the stand-in on loopback, then the app from its launcher activity,
 * optionally signing in with -Duser/-Dpassword (-Dtype=Customer for a customer); prints the screen
 * it ends on and draws it to target/start.png. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * The screen now in front; settle replaces it each time the app starts another of its own
     * activities.
     */
    private ActivityController<? extends Activity> current;

    @Test
    public void start() throws Exception {
        // Start does not extend StandInTest, so the server is started here and stopped in the
        // finally block, even when a step throws.
        WebServiceStandIn server = new WebServiceStandIn(WebServiceStandIn.appPort());
        server.start();
        try {
            LoginActivityTest.deviceId();
            current = Robolectric.buildActivity(SplashScreenActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
            settle();
            String user = System.getProperty("user", "");
            // Sign-in is tried only when a user name is given and the settled screen is the login
            // screen; otherwise the reached screen is printed as is.
            if (!user.isEmpty() && current.get() instanceof LoginActivity) {
                Activity login = current.get();
                if ("Customer".equalsIgnoreCase(System.getProperty("type", ""))) {
                    // performClick runs the radio button's click handling as a tap would, which
                    // setChecked alone may not.
                    login.findViewById(R.id.radioBtnFree).performClick();
                }
                ((TextView) login.findViewById(R.id.editUserName)).setText(user);
                ((TextView) login.findViewById(R.id.editPassword)).setText(System.getProperty("password", ""));
                login.findViewById(R.id.btnSignIn).performClick();
                // Settling again follows whatever the sign-in reply leads to, such as the main
                // screen or an error dialog on the login screen.
                settle();
            }
            print();
        } finally {
            server.stop();
        }
    }

    /** Runs the app, following the screens it starts, until two seconds pass without a new one (the splash always moves on). */
    private void settle() throws Exception {
        // quietSince restarts whenever a new screen is built. The loop ends once two seconds pass
        // with no new start, and the 30-second deadline ends it quietly if screens keep changing.
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Activity activity = current.get();
            // getNextStartedActivity removes the intent from the queue, so each start is followed
            // only once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Starts aimed at other packages are taken from the queue and dropped, so only the
            // app's own screens are followed.
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals("com.pelrovo")) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The old screen is paused and stopped like a real screen change, and destroyed
                // only if it called finish, so a screen left behind stays alive.
                current.pause().stop();
                if (activity.isFinishing()) {
                    current.destroy();
                }
                current = Robolectric.buildActivity(screen, next).setup();
                quietSince = System.currentTimeMillis();
            } else if (!(activity instanceof SplashScreenActivity) && System.currentTimeMillis() - quietSince > 2000) {
                return;
            }
            Thread.sleep(20);
        }
    }

    private void print() throws Exception {
        Activity activity = current.get();
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        // The AppCompat action bar title is preferred when there is one; otherwise the activity's
        // own title is printed.
        CharSequence title = bar != null ? bar.getTitle() : activity.getTitle();
        System.out.println("==== Screen: " + activity.getClass().getName());
        System.out.println("Title: " + title);
        View decor = activity.getWindow().getDecorView();
        texts(decor, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean showing = dialog != null && dialog.isShowing();
        if (showing) {
            System.out.println("Dialog:");
            texts(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }

        // The bitmap takes the decor view's laid-out size at the class's w360dp-h640dp-xhdpi
        // qualifiers, and NATIVE graphics mode makes drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (showing) {
            View window = dialog.getWindow().getDecorView();
            // A translucent black wash dims the screen, then the dialog window is drawn centred on
            // it; for example, a 720-pixel-wide screen and a 600-pixel-wide dialog give a left
            // offset of 60.
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** The texts on screen, in layout order: checkable views with their state, fields with their hint. */
    private static void texts(View view, String indent) {
        // A hidden view, or one with no part on screen, is skipped together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String value = text.getText().toString();
            if (view instanceof EditText) {
                // Text-password fields are masked character by character, so a six-character
                // password prints as six asterisks inside the brackets with the field's hint.
                boolean secret = (text.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
                value = "[" + text.getHint() + ": " + (secret ? value.replaceAll(".", "*") : value) + "]";
            } else if (view instanceof Checkable) {
                // Check boxes and radio buttons are TextViews that are also Checkable, so they
                // print with their label and a marker showing whether they are checked.
                value = (((Checkable) view).isChecked() ? "(x) " : "( ) ") + value;
            }
            if (!value.trim().isEmpty()) {
                System.out.println(indent + value);
            }
        }
        // Children are visited in index order with the same indent, so the output is one flat list
        // in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
