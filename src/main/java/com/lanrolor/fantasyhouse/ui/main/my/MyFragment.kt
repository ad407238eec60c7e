/*
 * Runs a profile screen that shows a random user number, the version name and the cache size, and
 * wires three menu rows. The rows open the reading record screen, clear caches after a confirm
 * dialog, or reveal build details after repeated taps. The cache size comes from collecting
 * zipFlow of MyViewModel. It is re-read on creation, on each resume and after every clear attempt.
 */
package com.lanrolor.fantasyhouse.ui.main.my

import android.os.Bundle
import android.view.View
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentMyBinding
import com.lanrolor.fantasyhouse.help.BookHelp
import com.lanrolor.fantasyhouse.ui.about.ReadRecordActivity
import com.lanrolor.fantasyhouse.ui.filepicker.FilePickerDialog
import com.lanrolor.fantasyhouse.ui.main.InfoActivity
import com.lanrolor.fantasyhouse.ui.widget.dialog.TitleConfirmDialog
import com.lanrolor.fantasyhouse.utils.FileUtils
import com.lanrolor.fantasyhouse.utils.getChannel
import com.lanrolor.fantasyhouse.utils.getVersionCode
import com.lanrolor.fantasyhouse.utils.getVersionName
import com.lanrolor.fantasyhouse.utils.getViewModel
import com.lanrolor.fantasyhouse.utils.toast
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * Also takes FilePickerDialog.CallBack, but nothing it needs is implemented here.
 */
class MyFragment : BaseFragment(R.layout.fragment_my), FilePickerDialog.CallBack {

    private val binding by viewBindingFragment(FragmentMyBinding::bind)
    private val viewMode get() = getViewModel(MyViewModel::class.java)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            showCacheNum()
            tvUserName.text = getString(
                R.string.user_num,
                (Math.random() * 100000000).toInt() + 9000000000
            )
            bgMenu1.setOnClickListener {
                requireActivity().startActivity<ReadRecordActivity>()
            }

            bgMenu2.setOnClickListener {
                TitleConfirmDialog.show(
                    childFragmentManager,
                    resources.getString(R.string.dialog_title),
                    getString(R.string.clear_cache_content)
                ).listenConfirm {
                    // An exception from either deletion shows the failure toast, and the size is
                    // re-read either way.
                    try {
                        //删除缓存
                        BookHelp.clearCache()
                        FileUtils.deleteFile(requireActivity().cacheDir.absolutePath)
                        toast(R.string.clear_success)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        toast(R.string.clear_failure)
                    }
                    showCacheNum()
                }
            }

            tvNewestVersion.text = getString(
                R.string.newest_version_number,
                requireContext().getVersionName()
            )
            bgMenu3.setOnClickListener {
                viewMode.count += 1
                // Branch order matters because a count of 30 also meets the 10 test. Taps 1 to 9
                // do nothing, taps 10 to 29 toast name_code and channel, and tap 30 and each later
                // tap open InfoActivity.
                when {
                    viewMode.count >= 30 -> {
                        context?.startActivity<InfoActivity>()
                    }
                    viewMode.count >= 10 -> {
                        context?.let {
                            toast("${it.getVersionName()}_${it.getVersionCode()} ${it.getChannel()}")
                        }
                    }
                }

            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Refreshes the size whenever the fragment returns to the foreground.
        showCacheNum()
    }

    /**
     * 显示应用缓存大小
     */
    fun showCacheNum() {
        launch {
            // getString is only called on an attached fragment.
            if (!isAdded) return@launch
            viewMode.zipFlow
                .collect { size ->
                    binding.tvCacheNum.text = this@MyFragment.getString(
                        R.string.num_mb,
                        size
                    )
                }
        }
    }
}
