/*
 * Hosts a web view for browsing a book source, with toolbar buttons to close the page, go back or
 * forward, toggle a bookmark in the local database and open the current URL in the system browser.
 * A custom web view client shows the progress bar when a page starts, and when a page finishes it
 * hides the bar and syncs the bookmark icon. A chrome client feeds load progress into the bar and
 * receives forwarded activity results. Callbacks enable or disable the purify-reading button for
 * the current URL and report whether building a book from it worked. On success the book is saved
 * first, then the reader is opened.
 */
package com.lanrolor.fantasyhouse.ui.browser

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseActivity
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.data.entities.WebBookmark
import com.lanrolor.fantasyhouse.databinding.ActivitySourceBrowserBinding
import com.lanrolor.fantasyhouse.help.IntentDataHelp
import com.lanrolor.fantasyhouse.help.IntentHelp
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.utils.getViewModel
import com.lanrolor.fantasyhouse.web.browser.BrowserWebChromeClient
import com.lanrolor.fantasyhouse.web.browser.SourceWebViewClient
import org.jetbrains.anko.startActivity

class SourceBrowserActivity :
    VMBaseActivity<ActivitySourceBrowserBinding, SourceBrowserViewModel>(),
    SourceWebViewClient.Callback, SourceBrowserViewModel.Callback {

    private lateinit var client: BrowserWebChromeClient

    override fun getViewBinding(): ActivitySourceBrowserBinding {
        return ActivitySourceBrowserBinding.inflate(layoutInflater)
    }

    override val viewModel: SourceBrowserViewModel
        get() = getViewModel(SourceBrowserViewModel::class.java)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Set before any page loads so the view model's book-creation results reach this activity.
        viewModel.callBack = this
        binding.ivHomePage.setOnClickListener { //返回首页，就当关闭此页面吧
            finish()
        }
        binding.ivBackward.setOnClickListener {
            binding.sourceBrowser.back()
        }
        binding.ivForward.setOnClickListener {
            binding.sourceBrowser.forward()
        }
        binding.ivCollect.setOnClickListener {
            // The current URL decides the toggle, with a null URL used as an empty string. With no
            // match a bookmark is inserted; otherwise it is deleted.
            val items = App.db.webBookmarkDao.find(binding.sourceBrowser.url ?: "")
            if (items.isEmpty()) {
                App.db.webBookmarkDao.insert(
                    WebBookmark(
                        binding.sourceBrowser.url ?: "",
                        binding.sourceBrowser.title ?: "",
                        System.currentTimeMillis()
                    )
                )
                (it as ImageView).setImageResource(R.drawable.ic_collect_ed)
            } else {
                // Only the first matching bookmark is removed.
                App.db.webBookmarkDao.delete(items[0])
                (it as ImageView).setImageResource(R.drawable.ic_collect)
            }
        }
        binding.ivLink.setOnClickListener {
            IntentHelp.toSystemBrowser(
                this@SourceBrowserActivity,
                binding.sourceBrowser.url ?: ""
            )
        }
        binding.webProgress.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.accent,
                null
            )
        )
        binding.sourceBrowser.configuration(this)
        binding.sourceBrowser.webViewClient =
            object : SourceWebViewClient(this@SourceBrowserActivity, this) {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // A finish event that isPageOfficialEnd rejects leaves the progress bar and
                    // the bookmark icon as they are.
                    if (!isPageOfficialEnd()) {
                        return
                    }
                    binding.webProgress.hide()
                    // Re-checked on each finished page because navigation changes the URL that the
                    // icon must reflect.
                    val items = App.db.webBookmarkDao.find(binding.sourceBrowser.url ?: "")
                    if (items.isNotEmpty()) {
                        binding.ivCollect.setImageResource(R.drawable.ic_collect_ed)
                    } else {
                        binding.ivCollect.setImageResource(R.drawable.ic_collect)
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.webProgress.show()
                }
            }
        // Kept in a field because onActivityResult must reach this same instance later.
        client = object : BrowserWebChromeClient(this@SourceBrowserActivity) {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.webProgress.setProgress(newProgress)
            }

        }
        binding.sourceBrowser.webChromeClient = client
        // Without a "url" extra the web view stays empty.
        intent?.getStringExtra("url")?.let {
            binding.sourceBrowser.loadUrl(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on to the chrome client, whatever the request code.
        client.onActivityResult(requestCode, resultCode, data)
    }

    override fun onUnBindUrl(url: String?) {
        binding.btnPurifyReading.isEnabled = false
        // The listener is cleared as well as disabled, so a stale URL and source can no longer be
        // used.
        binding.btnPurifyReading.setOnClickListener(null)
    }

    override fun onBindUrl(url: String?, bookSource: BookSource) {
        // A null URL leaves the button in its previous state.
        url?.let {
            binding.btnPurifyReading.isEnabled = true
            binding.btnPurifyReading.setOnClickListener {
                // While a creation is running, further taps are ignored, so only one tryCreateBook
                // runs at a time.
                if (!viewModel.opening) {
                    viewModel.tryCreateBook(url, bookSource)
                }
            }
        }
    }

    override fun createBookSuccess() {
        // Does nothing if the view model holds no valid book.
        val book = viewModel.validBook ?: return
        viewModel.saveBook(book) {
            // Runs only after the save callback fires. The book travels through IntentDataHelp
            // under "key", not inside the intent.
            this@SourceBrowserActivity.startActivity<ReadBookActivity>(
                "bookUrl" to book.bookUrl,
                "inBookshelf" to viewModel.inBookshelf,
                "key" to IntentDataHelp.putData(book)
            )
        }
    }

    override fun createBookFailed() {
        // Disables the purify-reading button after a failure.
        onUnBindUrl(viewModel.validBook?.bookUrl)
        val toast = Toast.makeText(
            this@SourceBrowserActivity,
            resources.getString(R.string.get_book_info_failed),
            Toast.LENGTH_SHORT
        )
        toast.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the web history; the activity closes only when back() reports
            // nothing to go back to. The key is consumed either way.
            if (!binding.sourceBrowser.back()) {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The web view is paused and resumed together with the activity.
        binding.sourceBrowser.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.sourceBrowser.onResume()
    }

}
