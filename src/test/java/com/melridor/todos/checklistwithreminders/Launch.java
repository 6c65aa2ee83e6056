/*
 * Entry point run as a test: opens the main screen as a launcher would, prints every visible
 * non-empty text, including those of a dialog if one is showing, and saves a PNG of the decor
 * view. Native graphics mode makes drawing onto the Canvas produce real pixels. The PNG path is
 * relative to the working directory, so a target folder must exist there.
 */
package com.melridor.todos.checklistwithreminders;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** The start command: opens the main screen as the launcher does, prints its texts and writes target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        TodoListActivity activity = TestSupport.launch(null);
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // A dialog has its own window, so its texts are not reached from the activity's decor
        // view.
        if (ShadowDialog.getLatestDialog() != null) print(ShadowDialog.getLatestDialog().getWindow().getDecorView());

        // The bitmap is sized to the laid-out decor view, so it holds the whole screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static void print(View view) {
        // Returns early on any view that is not VISIBLE, so hidden subtrees are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
