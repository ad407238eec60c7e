/*
 * Answers the activity checks of BaseRestartSplashController and reopens the splash screen when
 * asked, starting SplashActivity through Anko's startActivity on the given activity.
 */
package com.lanrolor.fantasyhouse.ad.controller

import android.app.Activity
import com.lanrolor.fantasyhouse.ui.main.MainActivity
import com.lanrolor.fantasyhouse.ui.main.SplashActivity
import com.lanrolor.fantasyhouse.ui.welcome.WelcomeActivity
import org.jetbrains.anko.startActivity

class RestartSplashController : BaseRestartSplashController() {

    override fun isMainActivity(activity: Activity): Boolean {
        return activity is MainActivity
    }

    override fun isSplashActivity(activity: Activity): Boolean {
        return activity is SplashActivity
    }


    /**
     * Welcome and splash screens are excluded from the restart ad, so a splash screen already on
     * top gets no second ad.
     */
    override fun notShowAd(activity: Activity): Boolean {
        return activity is WelcomeActivity || activity is SplashActivity
    }

    override fun openSplashActivity(activity: Activity) {
        activity.startActivity<SplashActivity>()
    }

    /**
     * Always returns true, whatever the activity.
     */
    override fun notShowFreeDialog(activity: Activity): Boolean {
        return true
    }
}
