/*
 * Supplies the activity checks that BaseReadEndInterstitialAdController relies on: which screen is
 * the main one, which is the reader, and which screens must not show the read-end interstitial.
 */
package com.lanrolor.fantasyhouse.ad.controller

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.ui.book.read.ReadBookActivity
import com.lanrolor.fantasyhouse.ui.book.toc.ChapterListActivity
import com.lanrolor.fantasyhouse.ui.main.MainActivity
import com.lanrolor.fantasyhouse.ui.main.SplashActivity
import com.lanrolor.fantasyhouse.ui.welcome.WelcomeActivity

class ReadEndInterstitialAdController : BaseReadEndInterstitialAdController() {

    override fun isMainActivity(activity: Activity): Boolean {
        return activity is MainActivity
    }

    override fun isReaderActivity(activity: Activity): Boolean {
        return activity is ReadBookActivity
    }

    /**
     * Returns true (no ad) for any activity outside the BaseActivity hierarchy and for splash,
     * welcome, chapter list and reader screens, so ReadBookActivity counts as the reader yet never
     * shows this ad itself.
     */
    override fun notShowActivity(activity: FragmentActivity): Boolean {
        return activity !is BaseActivity<*>
                || activity is SplashActivity
                || activity is WelcomeActivity
                || activity is ChapterListActivity
                || activity is ReadBookActivity
    }

}
