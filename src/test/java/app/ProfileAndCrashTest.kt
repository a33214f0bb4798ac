/*
 * Checks that a profile saved for a known user is written to the server and locks the form, and
 * that an unknown user's save is refused and leaves it editable. It also checks that the crash
 * screen, built from CustomActivityOnCrash extras, shows the trace and sends it by mail: through a
 * chooser, or straight to Gmail when that package is installed.
 */
package app

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.Button
import android.widget.TextView
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.e.ParasMatka.CrashReport
import com.e.ParasMatka.MainActivity
import com.e.ParasMatka.Profile
import com.e.ParasMatka.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ProfileAndCrashTest : ServerTest() {
    /**
     * Fills the three fields and clicks next without waiting; callers wait for the reply's effect
     * themselves.
     */
    private fun save(userId: String): Profile {
        signIn(userId)
        val profile = Robolectric.buildActivity(Profile::class.java).setup().get()
        enter(profile, R.id.etname, "Ravi")
        enter(profile, R.id.etemail, "ravi@example.com")
        enter(profile, R.id.etmobile, "9000000009")
        profile.btnnext.performClick()
        return profile
    }

    @Test
    fun aSavedProfileIsStoredAndLocked() {
        val profile = save("1")
        waitFor { profile.btnnext.visibility == View.GONE }
        assertEquals("Ravi", prefs().getString("user_name", null))
        // The server's profile_update copied name, email and mobile from the request onto user 1.
        assertEquals("ravi@example.com", user()["email"].asString)
        assertFalse(profile.nameInput().isEnabled || profile.emailInput().isEnabled || profile.mobileInput().isEnabled)
    }

    @Test
    fun aRefusedProfileStaysEditable() {
        // 99 is not among the server's users, so every endpoint past the rate and list ones
        // answers "Unknown user".
        val profile = save("99")
        waitFor { shows(profile, "Unknown user") }
        assertEquals(View.VISIBLE, profile.btnnext.visibility)
        assertTrue(profile.nameInput().isEnabled)
    }

    private fun crash(): CrashReport {
        // Builds by hand the config and stack-trace extras the crash screen reads, under their raw
        // keys; MainActivity is given as the class to restart.
        val config = CaocConfig()
        config.restartActivityClass = MainActivity::class.java
        val intent = Intent(RuntimeEnvironment.getApplication(), CrashReport::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
        return Robolectric.buildActivity(CrashReport::class.java, intent).setup().get()
    }

    @Test
    fun theCrashScreenOffersRestartAndReportsThroughTheChooser() {
        val screen = crash()
        val details = screen.findViewById<TextView>(R.id.error_details)
        assertEquals(View.GONE, details.visibility)
        assertEquals("java.lang.IllegalStateException: boom", details.text.toString())
        val restart = screen.findViewById<Button>(R.id.restart_button)
        assertEquals("Restart App", restart.text.toString())
        assertTrue(restart.hasOnClickListeners())
        // With no Gmail installed, the report is expected to go out as a chooser whose wrapped
        // EXTRA_INTENT carries the trace.
        screen.errorButton.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("boom"))
    }

    @Test
    fun withGmailTheReportGoesToGmail() {
        val gmail = PackageInfo()
        gmail.packageName = "com.google.android.gm"
        // Registering a package under Gmail's name in the shadow package manager is enough for the
        // screen to address the mail to it directly.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(gmail)
        val screen = crash()
        screen.errorButton.performClick()
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("com.google.android.gm", mail.`package`)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("boom"))
    }
}
