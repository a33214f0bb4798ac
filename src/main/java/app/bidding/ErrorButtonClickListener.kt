/*
 * Builds a mail that carries the crash details and starts it from the crash screen's button,
 * either aimed at one mail package or offered through a chooser.
 */
package app.bidding

import android.content.Intent
import android.view.View
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.e.ParasMatka.CrashReport

/**
 * Sends the crash details by mail: through the Gmail app when it is installed, else through the
 * chooser of the mail apps there are.
 */
class ErrorButtonClickListener(private val activity: CrashReport, private val gmailInstalled: Boolean) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The message/rfc822 type limits the targets to mail apps, and the details are read from
        // the intent the crash screen was started with.
        val mail = Intent(Intent.ACTION_SEND).setType("message/rfc822")
            .putExtra(Intent.EXTRA_SUBJECT, "Crash report")
            .putExtra(Intent.EXTRA_TEXT, CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.intent))
        if (gmailInstalled) {
            activity.startActivity(mail.setPackage("com.google.android.gm"))
        } else {
            activity.startActivity(Intent.createChooser(mail, "Send crash report"))
        }
    }
}
