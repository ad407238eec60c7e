/*
 * Runs superLoadRule on files in a JUnit temporary folder, under Robolectric with a plain
 * Application. The boolean says whether the file holds DesUtils.customencrypt output or plain
 * text, and both give the rule text back. An empty file, a path that doesn't exist and an empty
 * path all give null.
 */
package com.lanrolor.fantasyhouse.model.wapTrans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A page-cleaning rule file, stored DES-encoded as the updater writes it, loads back as its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseTransEngineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * An anonymous subclass is enough to call superLoadRule; the EngineCode it supplies is not
     * checked here.
     */
    private final BaseTransEngine engine = new BaseTransEngine() {
        @Override
        public EngineCode createEngineCode() {
            return new EngineCode(1, 3, "test");
        }
    };

    /**
     * Writes the text as UTF-8 to a new temporary file and returns its path, which is the form
     * superLoadRule takes.
     */
    private String write(String text) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    @Test
    public void loadsEncodedAndPlainRules() throws Exception {
        String rule = "{\"host\":\"m.example.com\",\"remove\":[\".ad\",\"#footer\"]}";
        assertEquals(rule, engine.superLoadRule(write(DesUtils.customencrypt(rule)), true));
        assertEquals(rule, engine.superLoadRule(write(rule), false));
    }

    @Test
    public void missingOrEmptyFileGivesNoRule() throws Exception {
        assertNull(engine.superLoadRule(write(""), true));
        assertNull(engine.superLoadRule(new File(folder.getRoot(), "none").getPath(), true));
        assertNull(engine.superLoadRule("", false));
    }
}
