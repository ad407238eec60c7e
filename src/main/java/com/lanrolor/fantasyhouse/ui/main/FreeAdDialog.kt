/*
 * Shows a centered dialog offering ad-free time in exchange for watching a reward video. Tapping
 * the image builds an AggregateRewardVideoAd with this dialog as its listener and loads it, and
 * the listener callbacks then show the received ad, reset the loading flag and, on reward, add the
 * ad-free duration. The flags are shared state: show() resets them for each display, and dismiss()
 * releases the ad objects. The reward is granted at most once per show().
 */
package com.lanrolor.fantasyhouse.ui.main

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.quadalio.common.base.IAdGoods
import com.quadalio.core.ad.AggregateRewardVideoAd
import com.quadalio.core.ad.data.AdError
import com.quadalio.core.ad.data.AdInfo
import com.quadalio.core.ad.listener.IRewardVideoAdListener
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.AkkBaseDialogFragment
import com.lanrolor.fantasyhouse.databinding.DialogBkFreeAdBinding
import com.lanrolor.fantasyhouse.utils.ActivityUtils
import com.lanrolor.fantasyhouse.utils.AdFreeManager
import com.lanrolor.fantasyhouse.utils.dp
import com.lanrolor.fantasyhouse.utils.freeMinute
import com.lanrolor.fantasyhouse.utils.getCompatColor
import com.lanrolor.fantasyhouse.utils.toast
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBinding

class FreeAdDialog : AkkBaseDialogFragment(), IRewardVideoAdListener {

    private val binding by viewBinding(DialogBkFreeAdBinding::bind)

    private var loadingVideo = false
    private var adGoods: IAdGoods? = null
    private var rewardVideoAd: AggregateRewardVideoAd? = null
    private var isShowing = false
    private var isCanHide = false
    private var isGetReward = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Picks the image matching the configured minutes; any value outside the five listed, for
        // example 300, falls back to the one-hour image.
        binding.ivImg.setImageResource(
            when (view.context.freeMinute) {
                60L -> R.mipmap.img_free_ad_1h
                120L -> R.mipmap.img_free_ad_2h
                180L -> R.mipmap.img_free_ad_3h
                240L -> R.mipmap.img_free_ad_4h
                360L -> R.mipmap.img_free_ad_6h
                else -> R.mipmap.img_free_ad_1h
            }
        )
        binding.ivImg.setOnClickListener { clickedView ->
            if (clickedView == null) return@setOnClickListener
            isCanHide = true
            val activity = activity
            // loadingVideo stays true until onError, onClickClose, onReceived or onFinish clears
            // it, so repeated taps during a load start no second ad; isCanHide is still set even
            // when the tap is ignored.
            if (loadingVideo || ActivityUtils.assertActivityDestroyed(activity)) return@setOnClickListener
            // The activity was checked just above, so the non-null assertion relies on that guard.
            rewardVideoAd = AggregateRewardVideoAd(activity!!, clickedView.context.resources.getInteger(R.integer.space_id_wake_up_reward_video), this)
            rewardVideoAd?.load()
            loadingVideo = true
            toast("正在加载视频")
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window: Window ->
            window.attributes.width = 360f.dp.toInt()
            window.attributes.height = 360f.dp.toInt()
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.drawable.shape_transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(getCompatColor(R.color.transparent))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.TranslucentStatusDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bk_free_ad, container, false)
    }

    private fun destroyAdGoods() {
        adGoods?.destroy()
        adGoods = null
    }

    /**
     * Destroys both the shown ad and the loader so neither outlives the dialog, then clears the
     * flags for the next show().
     */
    override fun dismiss() {
        super.dismiss()
        destroyAdGoods()
        rewardVideoAd?.destroy()
        rewardVideoAd = null
        isShowing = false
        isCanHide = true
    }

    /**
     * Resetting isGetReward here lets each new display earn one reward again.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        isGetReward = false
        isShowing = true
        isCanHide = false
    }

    fun isShowing(): Boolean {
        return isShowing
    }

    override fun onExposure(info: AdInfo?) {
    }

    /**
     * The video and render error callbacks also route here, so every failure path clears
     * loadingVideo and re-enables taps.
     */
    override fun onError(info: AdInfo?, error: AdError?) {
        loadingVideo = false
        isCanHide = true
    }

    override fun onClickEnter(info: AdInfo?) {
    }

    override fun onClickClose(info: AdInfo?) {
        loadingVideo = false
        isCanHide = true
    }

    override fun onReceived(info: AdInfo?, ad: IAdGoods?) {
        isCanHide = true
        loadingVideo = false
        // Releases any previously shown ad before the check, so a null or expired ad leaves
        // nothing held and, with loadingVideo already false, the user can tap to retry.
        destroyAdGoods()
        if (ad == null || ad.isExpires()) return
        ad.showAd(activity)
        // The ad is kept so dismiss() can destroy it later.
        adGoods = ad
    }

    override fun onVideoCached(info: AdInfo?) {
    }

    override fun onVideoComplete(info: AdInfo?) {
    }

    override fun onVideoError(info: AdInfo?, error: AdError?) {
        onError(info, error)
    }

    override fun onReward(info: AdInfo?) {
        isCanHide = true
        activity?.let {
            // isGetReward ensures duration is added only once per show() even if onReward fires
            // again.
            if (!isGetReward && !ActivityUtils.assertActivityDestroyed(it)) {
                isGetReward = true
                // Converts minutes to milliseconds; for example, 120 minutes gives 60 × 120 × 1000
                // = 7,200,000 ms.
                val offSetTime = 60 * it.freeMinute * 1000
                AdFreeManager.addOfflineAdFreeDuration(offSetTime)
            }
        }
    }

    override fun onFinish(info: AdInfo?) {
        loadingVideo = false
        isCanHide = true
    }

    override fun onRenderError(info: AdInfo?, error: AdError?) {
        onError(info, error)
    }
}
