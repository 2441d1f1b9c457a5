/*
 * Checks resource layouts in two passes and collects every failure in one list, so a single run
 * reports all broken layouts and bindings. The first pass inflates each XML file under
 * src/main/res/layout by turning its file name into the matching R.layout field. The second pass
 * looks at every *_ViewBinding source under src/main/java whose class is on the classpath. It
 * reads the bound screen's source for R.layout references and binds a constructor-less instance of
 * that screen to each referenced layout in turn, stopping at the first success.
 */
package com.obrito.playdance.res;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obrito.playdance.R;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout inflates, and every ButterKnife binding finds each view it binds, with a type it
 * accepts, in a layout that its screen uses.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Wrapped in R.style.AppTheme so that theme attributes referenced by the layouts can resolve
     * during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private View inflate(int layout) {
        // A FrameLayout parent with attachToRoot false gives the root's layout_* attributes a
        // parent to resolve against, without adding the view to that parent.
        return inflater.inflate(layout, new FrameLayout(inflater.getContext()), false);
    }

    @Test
    public void everyLayoutInflatesAndEveryBindingFindsItsViews() throws Exception {
        List<String> failures = new ArrayList<>();
        // Paths are relative to the working directory, so the test expects to run from the module
        // directory. Every file in the folder is taken as a layout, e.g. activity_main.xml becomes
        // the field activity_main.
        for (String file : new File("src/main/res/layout").list()) {
            String layout = file.replace(".xml", "");
            try {
                // Only RuntimeException is caught, so inflation errors become failure entries. A
                // file with no R.layout field throws NoSuchFieldException, which ends the test.
                inflate(R.layout.class.getField(layout).getInt(null));
            } catch (RuntimeException e) {
                failures.add("layout " + layout + ": " + e);
            }
        }
        // Reads the static theUnsafe instance by reflection; its allocateInstance creates screen
        // objects below without running any constructor.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        File root = new File("src/main/java");
        for (File src : sources(root)) {
            String name = src.getName();
            if (!name.endsWith("_ViewBinding.java")) continue;
            // Turns the path under src/main/java into a class name, e.g.
            // com/obrito/x/FooActivity_ViewBinding.java becomes
            // com.obrito.x.FooActivity_ViewBinding.
            String cls = root.toPath().relativize(src.toPath()).toString().replace('/', '.').replace(".java", "");
            Class<?> binding;
            try {
                binding = Class.forName(cls);
            } catch (ClassNotFoundException e) {
                continue;   // left out of the build (see README)
            }
            Constructor<?> bind = null;
            // The constructor taking (target, source view) is the one used; its first parameter
            // type names the screen class.
            for (Constructor<?> c : binding.getConstructors()) {
                if (c.getParameterCount() == 2) bind = c;
            }
            Class<?> target = bind.getParameterTypes()[0];
            // The screen's source must sit beside the binding's source and be named after the
            // target's simple name.
            String screen = new String(Files.readAllBytes(new File(src.getParent(), target.getSimpleName() + ".java").toPath()), "UTF-8");
            Matcher m = Pattern.compile("R\\.layout\\.(\\w+)").matcher(screen);
            String last = "no layout";
            boolean bound = false;
            // Stops at the first layout the binding accepts. Each rejected layout overwrites last,
            // so the report names only the final attempt.
            while (m.find() && !bound) {
                try {
                    // The binding assigns fields from the inflated view into the bare instance,
                    // and a view that is missing or has the wrong type makes it throw. newInstance
                    // wraps that error in an InvocationTargetException, which getCause unwraps
                    // below.
                    bind.newInstance(unsafe.allocateInstance(target), inflate(R.layout.class.getField(m.group(1)).getInt(null)));
                    bound = true;
                } catch (Exception e) {
                    last = m.group(1) + ": " + (e.getCause() != null ? e.getCause() : e);
                }
            }
            if (!bound) failures.add(target.getSimpleName() + " " + last);
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static List<File> sources(File dir) {
        List<File> out = new ArrayList<>();
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) out.addAll(sources(f));
            else out.add(f);
        }
        return out;
    }
}
