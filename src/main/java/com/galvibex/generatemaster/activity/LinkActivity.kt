package com.galvibex.generatemaster.activity

import com.galvibex.generatemaster.databinding.ActiLinkBinding
import com.galvibex.generatemaster.root.RootActivity

/*HTML5网页类型显示页面*/
class LinkActivity : RootActivity<ActiLinkBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun initListeners() {
        binding.commonTitle.apply {
            setLeftClickListener { onBackPressed() }
            // Passes null so the title's right button has no handler.
            setRightClickListener(null)
        }
    }

    override fun initView() {
        // With no extra, type defaults to 1, the privacy policy.
        var type = intent.getIntExtra("webType", 1)
        var url = ""
        var title = ""
        when (type) {
            1 -> {
                url = "https://www.docs-site.example/static/privicy_agrement.html"
                title = "隐私政策"
            }

            2 -> {
                url = "https://www.docs-site.example/static/service_agrement.html"
                title = "服务协议"
            }

            3 -> {
                url = "https://www.docs-site.example/static/member_agrement.html"
                title = "会员服务协议"
            }

            4 -> {
                url = "https://www.docs-site.example/static/complaint_center.html"
                title = "举报中心"
            }

            else -> {
                url = "https://www.docs-site.example/static/sdk_list.html"
                title = "SDK清单"
            }
        }
        // JavaScript is enabled for every page this activity loads.
        binding.webView.settings.javaScriptEnabled = true//允许javascript执行
        binding.webView.loadUrl(url)
        binding.commonTitle.setTitle(title)

    }
}
