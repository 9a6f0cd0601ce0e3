package app.utils

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short messages for the report forms' checks. */
object ToastUtils {
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showFragmentToast(fragment: Fragment, message: String) {
        showToast(fragment.requireContext(), message)
    }
}
