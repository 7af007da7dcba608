/*
 * Runs as a no-argument function for SettingActivity. It sends the user id and the current time to
 * getDeleteUser, and AccountCancelConsumer modes 0 and 1 take the outcome.
 */
package com.galvibex.generatemaster.activity

import app.util.getUserData
import com.galvibex.generatemaster.httpnet.ApiHelper

// Requests deletion of the current user's account.
class AccountDeleteAction(private val activity:SettingActivity): () -> Unit {
    override fun invoke() {
        ApiHelper.getInstance().getDeleteUser(getUserData().userId.toString(),System.currentTimeMillis()).subscribe(
        AccountCancelConsumer(activity,0),AccountCancelConsumer(activity,1))
    }
}
