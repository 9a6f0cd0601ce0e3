package lanvovan.melravo.signin

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.credentials.GetCredentialResponse
import app.remote.Backend
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.ForgotPasswordActivity
import lanvovan.melravo._superapp.activities.LoginActivity
import lanvovan.melravo._superapp.activities.RegisterActivity
import lanvovan.melravo._superapp.activities.ResetPasswordActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo.complaints.Citizen
import lanvovan.melravo.home.Screen.idle
import lanvovan.melravo.home.Screen.start
import lanvovan.melravo.legacy.Legacy.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import session.SessionManager
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** The sign-in jobs as a user does them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startProcess() {
        Host.startProviders()
        Host.animationsOff()
        Backend.url
    }

    private fun click(view: View) = view.performClick().also { idle() }

    private fun EditText.type(text: String) = setText(text)

    /** A registered account (password "password1") that is not signed in on the phone. */
    private fun registered(): String = Citizen(context).email.also { signOutLocally() }

    private fun signOutLocally() = listOf(R.string.prefSession, R.string.prefUser).forEach {
        context.getSharedPreferences(context.getString(it), Context.MODE_PRIVATE).edit().clear().commit()
    }

    /** The title of the message dialog shown last, once it is showing. */
    private fun dialogTitle(): String = waitFor {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
    }

    private fun mails(email: String) = URL("${Backend.url}/mails?email=$email").readText()

    private fun profileStatus(token: String) = (URL("${Backend.url}/AndroFile/getProfile").openConnection() as HttpURLConnection)
        .apply { setRequestProperty("Authorization", "Bearer $token") }.responseCode

    private fun startedActivity(activity: AppCompatActivity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    @Test
    fun logInChecksTheFields_refusesAWrongPassword_andOpensTheMainScreenSignedIn() {
        val email = registered()
        val login = start(LoginActivity::class.java)
        val binding = login.binding

        click(binding.loginButton)
        assertEquals("Email tidak boleh kosong", binding.emailLayout.error)
        binding.emailInput.type("bukan-email")
        click(binding.loginButton)
        assertEquals("Email tidak valid", binding.emailLayout.error)
        binding.emailInput.type(email)
        click(binding.loginButton)
        assertEquals("Password tidak boleh kosong", binding.passwordLayout.error)

        binding.passwordInput.type("salah12345")
        click(binding.loginButton)
        assertEquals("Email atau Password salah", waitFor { binding.passwordLayout.error?.toString()?.ifEmpty { null } })
        assertNull(SessionManager(context).getToken())

        binding.passwordInput.type("password1")
        click(binding.loginButton)
        assertEquals(MainAppActivity::class.java.name, startedActivity(login).component!!.className)
        assertTrue(login.isFinishing)
        assertEquals(200, profileStatus(SessionManager(context).getToken()!!))
    }

    @Test
    fun registerChecksItsFieldsInOrder_showsTheVerifyPanel_andResendsTheMail() {
        val email = "baru${System.nanoTime()}@example.com"
        val register = start(RegisterActivity::class.java)
        val binding = register.binding
        fun submit(email: String, password: String, confirmation: String, name: String): String? {
            binding.inputName.type(email); binding.inputEmail.type(password)
            binding.labelThird.type(confirmation); binding.inputPhone.type(name)
            click(binding.buttonRegister)
            return listOf(binding.layoutName, binding.layoutPhone, binding.layoutExtra, binding.layoutEmail)
                .mapNotNull { it.error?.toString()?.ifEmpty { null } }.singleOrNull()
        }
        assertEquals("Email tidak boleh kosong", submit("", "", "", ""))
        assertEquals("Email tidak valid", submit("budi", "", "", ""))
        assertEquals("Password tidak boleh kosong", submit(email, "", "", ""))
        assertEquals("Password minimal 8 digit", submit(email, "pendek", "pendek", "Budi"))
        assertEquals("Konfirmasi password tidak boleh kosong", submit(email, "rahasia123", "", "Budi"))
        assertEquals("Konfirmasi password salah", submit(email, "rahasia123", "rahasia124", "Budi"))
        assertEquals("Nama Depan tidak boleh kosong", submit(email, "rahasia123", "rahasia123", ""))

        assertNull(submit(email, "rahasia123", "rahasia123", "Budi"))
        val panel = register.verifyBinding
        waitFor { panel.container.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(panel.messageText.text.contains(email))

        click(panel.actionButton)
        assertEquals("Berhasil mengirim verifikasi", dialogTitle())
        assertEquals(2, mails(email).split("verification").size - 1)
    }

    @Test
    fun logOutFromTheAccountTabClearsTheSessionAndReturnsSignedOut() {
        Citizen(context)
        val token = SessionManager(context).getToken()!!
        val main = start(MainAppActivity::class.java)
        main.binding.navView.selectedItemId = R.id.navigation_account
        val account = waitFor { main.accountFragment.binding?.containerBottom?.takeIf { it.hasOnClickListeners() } }

        click(account)
        assertEquals("Logout", dialogTitle())
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        val restart = startedActivity(main)
        assertEquals(MainAppActivity::class.java.name, restart.component!!.className)
        assertNull(SessionManager(context).getToken())
        assertEquals(401, profileStatus(token))
    }

    @Test
    fun changePasswordChecksTheCurrentOneThenSetsTheNewOne() {
        val email = Citizen(context).email
        val main = start(MainAppActivity::class.java)
        main.binding.navView.selectedItemId = R.id.navigation_account
        click(waitFor { main.accountFragment.binding?.cardMiddle?.takeIf { it.hasOnClickListeners() } })
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        val current = sheet.findViewById<EditText>(R.id.txt_password)

        current.type("salah12345")
        click(sheet.findViewById(R.id.button_verify))
        assertEquals("Password salah", waitFor { ShadowToast.getTextOfLatestToast() })
        current.type("password1")
        click(sheet.findViewById(R.id.button_verify))
        val next = startedActivity(main)
        assertEquals(ResetPasswordActivity::class.java.name, next.component!!.className)

        val reset = start(ResetPasswordActivity::class.java, next)
        reset.binding.passwordInput.type("baru1234")
        reset.binding.confirmPasswordInput.type("baru12345")
        click(reset.binding.buttonChange)
        assertEquals("Konfirmasi Kata sandi salah", reset.binding.confirmPasswordLayout.error)
        reset.binding.confirmPasswordInput.type("baru1234")
        click(reset.binding.buttonChange)
        assertEquals("Berhasil ubah kata sandi", dialogTitle())
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(reset.isFinishing)

        signOutLocally()
        val login = start(LoginActivity::class.java)
        login.binding.emailInput.type(email)
        login.binding.passwordInput.type("baru1234")
        click(login.binding.loginButton)
        assertEquals(MainAppActivity::class.java.name, startedActivity(login).component!!.className)
    }

    @Test
    fun forgotPasswordChecksTheEmailAndSendsTheResetLinkToAKnownOne() {
        val email = registered()
        val login = start(LoginActivity::class.java)
        click(login.binding.forgotPassword)
        val forgot = start(ForgotPasswordActivity::class.java, startedActivity(login))

        click(forgot.binding.buttonForget)
        assertEquals("Email tidak boleh kosong", forgot.binding.textInputLayout.error)
        forgot.binding.txtEmail.setText("lain${System.nanoTime()}@example.com")
        click(forgot.binding.buttonForget)
        assertEquals("Gagal mengirim tautan", dialogTitle())
        ShadowDialog.getLatestDialog().dismiss()
        forgot.binding.txtEmail.setText(email)
        click(forgot.binding.buttonForget)
        assertEquals("Berhasil mengirim tautan", dialogTitle())
        assertTrue(mails(email).contains("reset_password"))
        ShadowDialog.getLatestDialog().dismiss()
        click(forgot.binding.fabBack)
        assertTrue(forgot.isFinishing)
    }

    @Test
    fun anEmailAlreadyRegisteredOffersTheResend_andAnUnreachableServerIsToldOnTheLoginForm() {
        val email = registered()
        val register = start(RegisterActivity::class.java)
        register.binding.inputName.type(email); register.binding.inputEmail.type("rahasia123")
        register.binding.labelThird.type("rahasia123"); register.binding.inputPhone.type("Budi")
        click(register.binding.buttonRegister)
        assertEquals("Gagal registrasi", dialogTitle())
        assertEquals(View.VISIBLE, register.verifyBinding.container.visibility)

        val login = start(LoginActivity::class.java)
        login.binding.emailInput.type(email)
        login.binding.passwordInput.type("password1")
        Backend.offline {
            click(login.binding.loginButton)
            assertEquals("Gagal terhubung ke server", waitFor { ShadowToast.getTextOfLatestToast() })
        }
        assertTrue(login.binding.loginButton.isEnabled)
        assertNull(SessionManager(context).getToken())
    }

    @Test
    fun googleSignInWithoutAProviderEndsInTheCodesOwnErrorPath() {
        val login = start(LoginActivity::class.java)
        click(login.binding.googleButton)
        assertNotNull(waitFor { ShadowLog.getLogsForTag("SignInError").firstOrNull() })
        assertTrue(!login.isFinishing)
    }

    /** The provider's part (none answers under Robolectric): the Google ID token credential a phone's provider returns. */
    @Test
    fun googleSignInRefusesAnUnreadableToken_andSignsInTheTokensAccountOnTheMainScreen() {
        val login = start(LoginActivity::class.java)
        fun signIn(idToken: String) = LoginActivity.handleCredentialResponse(login,
            GetCredentialResponse(GoogleIdTokenCredential.Builder().setId("sari@gmail.com").setIdToken(idToken).build()))

        signIn("bukan-token")
        assertEquals("Token Google tidak valid", waitFor { ShadowToast.getTextOfLatestToast() })
        assertNull(SessionManager(context).getToken())

        val email = "google${System.nanoTime()}@gmail.com"
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"$email","name":"Sari"}""".toByteArray())
        signIn("header.$payload.signature")
        assertEquals(MainAppActivity::class.java.name, startedActivity(login).component!!.className)
        assertTrue(login.isFinishing)
        assertEquals(email, SessionManager(context).getUser()!!.email)
        assertEquals(200, profileStatus(SessionManager(context).getToken()!!))
    }
}
