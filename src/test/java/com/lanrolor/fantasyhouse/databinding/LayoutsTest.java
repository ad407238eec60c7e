/*
 * Inflates every generated view binding found in the compiled classes, collecting the layouts that
 * throw so all of them are reported at once. Then inflates a fixed table of layouts and looks up
 * the view ids that the code inflating them reads. It also checks that the ad space ids held as
 * integer resources are all distinct.
 */
package com.lanrolor.fantasyhouse.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.lanrolor.fantasyhouse.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The layouts hold every view that their bindings and the code that inflates them look up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {
    /**
     * The theme wrapper lets the layouts' theme attributes resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInBuildInflatesAndBindsItsLayout() throws Exception {
        // Lists the compiled binding classes in the build output; the count check at the end keeps
        // an empty or wrong directory from passing.
        String[] names = new File("target/classes/com/lanrolor/fantasyhouse/databinding").list();
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Only top-level binding classes end in Binding.class, so every other file is skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = getClass().getClassLoader().loadClass(
                    "com.lanrolor.fantasyhouse.databinding." + name.replace(".class", ""));
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                ViewBinding binding;
                try {
                    // Most bindings have a static inflate taking a parent and an attach flag; the
                    // parent is a fresh FrameLayout and false leaves the view unattached.
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class,
                            ViewGroup.class, boolean.class).invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    // A binding for a layout with a merge root has no attach flag, since it always
                    // attaches to the parent it is given.
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class,
                            ViewGroup.class).invoke(null, inflater, parent);
                }
                assertNotNull(binding.getRoot());
            } catch (InvocationTargetException e) {
                // An inflation error surfaces as InvocationTargetException, and its cause is kept
                // with the class name.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // names counts every file in the directory, not only the bindings.
        assertTrue(names.length > 150);
    }

    @Test
    public void directlyInflatedLayoutsHoldTheViewsTheirCodeReads() {
        // Each row is a layout followed by the ids that must be found in it.
        int[][] layouts = {
                {R.layout.dialog_base_confirm, R.id.fl_content, R.id.tv_cancel, R.id.tv_confirm},
                {R.layout.dialog_base_confirm_fill, R.id.fl_content, R.id.tv_cancel, R.id.tv_confirm},
                {R.layout.dialog_base_title_confirm, R.id.title_fl_content, R.id.tv_title},
                {R.layout.dialog_text_input, R.id.et_input, R.id.iv_close},
                {R.layout.dialog_ss_text_input, R.id.et_input},
                {R.layout.dialog_ss_read_setting, R.id.rb_flip_slide, R.id.rb_flip_simulation,
                        R.id.rb_flip_scroll, R.id.rb_brightness_default, R.id.rb_brightness_1,
                        R.id.rb_brightness_2, R.id.rb_brightness_3, R.id.rb_brightness_lighting_on},
                {R.layout.view_countdown_suspension, R.id.tv_countdown},
                {R.layout.layout_tt_full_screen_video_skip_hint, R.id.hint_text},
                {R.layout.listitem_ad_native_express, R.id.iv_listitem_express},
                {R.layout.layout_bd_feed_since, R.id.iv_img, R.id.iv_icon, R.id.mv_video,
                        R.id.tv_title, R.id.tv_sub_title, R.id.iv_img1, R.id.iv_img2, R.id.iv_img3,
                        R.id.iv_close},
        };
        for (int[] layout : layouts) {
            View root = inflater.inflate(layout[0], null, false);
            for (int i = 1; i < layout.length; i++) {
                // The failure message is the missing id's resource name.
                assertNotNull(root.getResources().getResourceName(layout[i]),
                        root.findViewById(layout[i]));
            }
        }
        // Each ad space has its own id.
        int[] spaces = {R.integer.space_id_loading_splash, R.integer.space_id_wake_up_splash,
                R.integer.space_id_wake_up_full_screen_video, R.integer.space_id_wake_up_reward_video,
                R.integer.space_id_read_feeds, R.integer.space_id_read_reward_video,
                R.integer.space_id_exit_reader_interstitial, R.integer.space_id_search_banner};
        java.util.Set<Integer> values = new java.util.HashSet<>();
        for (int space : spaces) {
            values.add(inflater.getContext().getResources().getInteger(space));
        }
        // A set keeps equal values once, so a smaller size means two spaces share an id.
        assertEquals(spaces.length, values.size());
    }
}
