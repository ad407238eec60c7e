/*
 * Checks replacement rules end to end. A chapter is stored through BookHelp, and a JSON file of
 * two rules is given to ReplaceRuleManageActivity as the result of its local import request.
 * BookHelp.getContent must then return the text with both rules applied. Switching off the first
 * listed rule brings back its part of the text. A query posted on the replaceQuery event bus
 * filters the rule list.
 */
package com.lanrolor.fantasyhouse.ui.replace

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.help.BookHelp
import com.lanrolor.fantasyhouse.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReplaceRuleManageActivityTest {

    @Test
    fun importedRulesChangeTheChapterTextAndDisablingOneBringsItsTextBack() {
        val book = Book(bookUrl = "https://site.example/b", origin = "https://site.example", name = "B")
        val chapter = BookChapter(url = "https://site.example/b/1", title = "1", bookUrl = book.bookUrl, index = 0)
        BookHelp.saveContent(book, chapter, "Hello world 42")
        // The rules run by order: first "world" becomes "there", then each run of digits becomes
        // "#". So "Hello world 42" reads "Hello there #".
        val json = File(RuntimeEnvironment.getApplication().cacheDir, "rules.json").apply {
            writeText("""[{"name":"w","pattern":"world","replacement":"there","order":1},
                {"name":"digits","pattern":"\\d+","replacement":"#","isRegex":true,"order":2}]""")
        }
        val controller = Robolectric.buildActivity(ReplaceRuleManageActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<android.view.View>(R.id.tv_local_import).performClick()
        val shadow = shadowOf(activity)
        // Clicking local import starts an activity for a result. The test answers that request
        // with RESULT_OK and the JSON file's URI, as a file picker would.
        val request = shadow.nextStartedActivityForResult
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(json)))
        // Import happens asynchronously, so the test waits until the replace rule DAO's allEnabled
        // lists both rules before checking the content.
        idleUntil { App.db.replaceRuleDao.allEnabled.size == 2 }
        assertEquals("Hello there #", BookHelp.getContent(book, chapter))

        val list = activity.findViewById<RecyclerView>(R.id.rv_replace_rule)
        idleUntil { list.childCount == 2 }
        // Row 0 is the rule with order 1, so switching it off leaves only the digit rule and the
        // text reads "Hello world #".
        list.getChildAt(0).findViewById<android.view.View>(R.id.swt_enabled).performClick()
        assertEquals("Hello world #", BookHelp.getContent(book, chapter))

        // The query "dig" matches only the rule named digits, so one row remains.
        LiveEventBus.get<String>("replaceQuery").post("dig")
        idleUntil { list.childCount == 1 }
        assertEquals(1, list.childCount)
    }
}
