/*
 * Shows emergency contact actions: one button opens the phone dialer at once, while the messaging
 * button runs only after three confirming clicks. handleConfirmClick keeps that count in an
 * activity field and calls the given action on the third click. onCreate sets up the layout, inset
 * padding and the button listeners.
 */
package lanvovan.melravo._superapp.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import lanvovan.melravo.R
import lanvovan.melravo.databinding.ActivityEmergencyAppBinding
import session.SessionManager

class EmergencyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEmergencyAppBinding
    private val sessionManager by lazy { SessionManager(this) }
    /**
     * Counts the clicks since the last completed confirmation. As a plain field it starts again at
     * 0 whenever the activity is recreated.
     */
    private var clickCount = 0

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Each call raises the counter. Clicks one and two show "1 / 3" and "2 / 3" with a toast, and
     * the third resets the counter and label before running onConfirm, so a fourth click starts a
     * new cycle.
     */
    private fun handleConfirmClick(onConfirm: () -> Unit) {
        clickCount++

        if (clickCount >= 3) {
            clickCount = 0
            binding.tvCounter.text = "Klik konfirmasi 3 kali untuk melanjutkan"
            onConfirm()
        } else {
            binding.tvCounter.text = "Konfirmasi klik: $clickCount / 3"
            Toast.makeText(this, "Klik 3 kali untuk melanjutkan", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEmergencyAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing lets content sit under the status and navigation bars, so the root
        // view is padded by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.fabBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        val prefSession: SharedPreferences =
            getSharedPreferences(getString(R.string.prefSession), Context.MODE_PRIVATE)
        val prefUser: SharedPreferences =
            getSharedPreferences(getString(R.string.prefUser), Context.MODE_PRIVATE)
        val prefIntro: SharedPreferences =
            getSharedPreferences(getString(R.string.prefIntro), Context.MODE_PRIVATE)
        val deviceId: SharedPreferences =
            getSharedPreferences(getString(R.string.prefDevice), Context.MODE_PRIVATE)

        val deviceIdEditor: SharedPreferences.Editor = deviceId.edit()
        val prefSessionEditor: SharedPreferences.Editor = prefSession.edit()
        val prefUserEditor: SharedPreferences.Editor = prefUser.edit()
        val prefIntroEditor: SharedPreferences.Editor = prefIntro.edit()

        // ACTION_DIAL only opens the dialer with the number filled in, so the user still presses
        // call and no call permission is needed. This button does not go through the three-click
        // check.
        binding.btnCall112.setOnClickListener {
            val callIntent = Intent(Intent.ACTION_DIAL).apply {
                data = android.net.Uri.parse("tel:112")
            }
            startActivity(callIntent)
        }

        binding.btnWhatsapp.setOnClickListener {
            // The wa.me URL carries a prefilled text query and opens through ACTION_VIEW, but only
            // after the third confirming click.
            handleConfirmClick(onConfirm = {
                val whatsappIntent = Intent(Intent.ACTION_VIEW).apply {
                    // ganti nomor WA sesuai kebutuhan
                    data = android.net.Uri.parse("https://wa.me/6280000000000?text=Bantuan%20Kesehatan%20Darurat")
                }
                startActivity(whatsappIntent)
            })
        }
    }
}
