package lanvovan.melravo._superapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clicks.ActionClickListener
import lanvovan.melravo.databinding.ActivityIntroBinding
import session.SessionManager

class IntroActivity : AppCompatActivity() {

    lateinit var sharedManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedManager = SessionManager(this)
        binding.buttonStart.setOnClickListener(ActionClickListener(this, 12))
    }
}
