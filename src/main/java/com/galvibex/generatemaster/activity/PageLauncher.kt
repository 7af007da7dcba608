package com.galvibex.generatemaster.activity

import android.content.Context
import android.content.Intent

/**
 * Opens the pages that many screens link to: an agreement or information page by its type (1
 * privacy policy, 2 service agreement, 3 member agreement, 4 complaint centre, other: SDK list),
 * one personal-information list by its title, and the VIP purchase page.
 */
object PageLauncher {
    @JvmStatic
    fun openLink(context: Context, webType: Int) {
        context.startActivity(Intent(context, LinkActivity::class.java).putExtra("webType", webType))
    }

    @JvmStatic
    fun openPersonalDetail(context: Context, title: String) {
        context.startActivity(Intent(context, PersonalDetailActivity::class.java).putExtra("KEY_PAGE_FROM_ID", title))
    }

    @JvmStatic
    fun openPaymentPage(context: Context) {
        context.startActivity(Intent(context, PaymentPageActivity::class.java))
    }
}
