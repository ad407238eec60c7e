/*
 * Shows TextInputDialog on a bare AppCompatActivity with a title, a second prompt string, the
 * initial text "Old", a tip and a trailing 1. The test checks the title and text the dialog fills
 * in, and that the tip appears as the input's error only once the user types. It also checks that
 * the close icon shows and that confirming hands the typed text to the listener.
 * ShadowLooper.idleMainLooper lets the dialog's fragment transaction run before its view is read.
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrolor.fantasyhouse.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The text input dialog (new group, rule search) shows its title and text, a tip while typing,
 * and confirms the typed text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextInputDialogTest {
    @Test
    public void typedTextIsConfirmed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class)
                .create().start().resume().get();
        List<String> confirmed = new ArrayList<>();
        TextInputDialog dialog = TextInputDialog.Companion.show(activity.getSupportFragmentManager(),
                "New group", "Enter a name", "Old", "Names must be unique", 1);
        dialog.listenConfirm(text -> {
            confirmed.add(text);
            // listenConfirm takes a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        View root = dialog.requireView();
        assertEquals("New group", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        EditText input = root.findViewById(R.id.et_input);
        assertEquals("Old", input.getText().toString());
        assertNull(input.getError());

        input.setText("Fantasy");
        // Changing the text is enough to show the tip as the input's error.
        assertEquals("Names must be unique", input.getError().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_close).getVisibility());
        root.findViewById(R.id.tv_confirm).performClick();
        // Confirming passes the current text, not the initial one, exactly once.
        assertEquals(List.of("Fantasy"), confirmed);
    }
}
