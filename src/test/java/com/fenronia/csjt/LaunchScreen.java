package com.fenronia.csjt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test (surefire skips the name): the start. Starts the server stand-in, launches the
 * manifest's launcher activity, goes the way a new user goes (guide pages) to MainActivity, prints
 * the texts on screen and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        Stand.start();
        Stand.open(Stand.launcher());
        Activity guide = Stand.open(Stand.next());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            Stand.until(() -> true);
        }
        Stand.click(pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_enter));
        Activity main = Stand.open(Stand.next());
        Stand.pause(6000); // the home list and its images arrive
        System.out.println("== " + main.getClass().getName() + " (server stand-in " + Stand.server.baseUrl() + ")");
        for (String text : Stand.texts(main)) {
            System.out.println("  | " + text);
        }
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("launch.screenshot", "target/launch.png"));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + file.getAbsolutePath());
    }
}
