/*
 * Handles Media3 player errors and playback-state changes in one of two ways, chosen by mode. In
 * mode 0, an error opens a dialog that cannot be dismissed by tapping outside it, and its OK
 * handler receives 0 for the 404 cause message and 1 for anything else; state changes are only
 * logged. In any other mode, the host is cast to StreamActivity. The listener then drives that
 * activity's progress bar, its errorShown and bufferingStartTime fields, and StreamTask runs
 * posted on its player view. errorShown is set on the first error and cleared only on READY, so a
 * run of failures shows one alert but keeps scheduling retries.
 */
package app.cctv.player

import android.app.AlertDialog
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import dialog.AlertHelper

import lanvovan.melravo._superapp.activities.cctv.StreamActivity


import streaming.StreamTask

// Mode 0 serves PlaySupervisor, any other mode serves StreamActivity.
class PlayerEventListener(@JvmField val activity: AppCompatActivity, @JvmField val mode: Int) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        when (mode) {
            0 -> {
                val playSupervisor = activity // the public menu's PlaySupervisor (not in this build)
                val cause = error.cause
                // Only an exact match on the cause's message takes this branch, so "Response code:
                // 404" gives handler code 0, while a null cause or any other text falls to the
                // generic dialog.
                if (cause != null && "Response code: 404" == cause.message) {
                    AlertDialog.Builder(playSupervisor)
                        .setCancelable(false)
                        .setMessage("CCTV sedang dalam perbaikan, silahkan coba lagi nanti...")
                        .setNegativeButton("OK", ErrorDialogClickListener(this, 0))
                        .show()
                } else {
                    AlertDialog.Builder(playSupervisor)
                        .setCancelable(false)
                        .setMessage(cause?.message ?: error.message)
                        .setNegativeButton("OK", ErrorDialogClickListener(this, 1))
                        .show()
                }
            }
            else -> {
                // A host that is not a StreamActivity makes this cast throw ClassCastException.
                val streamActivity = activity as StreamActivity
                val binding = streamActivity.binding
                binding.progressBar.visibility = View.VISIBLE
                // The first error since the last READY state raises the alert; later errors skip
                // it until READY resets the flag.
                if (!streamActivity.errorShown) {
                    streamActivity.errorShown = true

                    // Blok "Cerdas" untuk membaca penyebab error player
                    val playerErrorDetails = when (error.errorCode) {
                        // === ERROR KONEKSI/JARINGAN (I/O) ===
                        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ->
                            "Gagal terhubung ke server, cek jaringan"
                        PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ->
                            "Server bermasalah (Bad HTTP Status)" // Bisa 404 Not Found, 403 Forbidden, dll.
                        PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND ->
                            "Stream tidak ditemukan (404)"
                        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ->
                            "Koneksi timeout"
                        PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE ->
                            "Format stream tidak didukung"

                        // === FALLBACK ===
                        else ->
                            "Gagal memutar video: " + PlaybackException.getErrorCodeName(error.errorCode)
                    }
                    AlertHelper.show(streamActivity, "Terjadi kesalahan", playerErrorDetails)
                }
                // This runs whether or not the alert was shown, so every error posts a StreamTask
                // with code 0 after 700 ms.
                streamActivity.playerView.postDelayed(StreamTask(streamActivity, 0), 700L)
            }
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (mode) {
            0 -> {
                // Mode 0 only writes the state to the log under the "Player" tag and never touches
                // the UI.
                when (state) {
                    Player.STATE_IDLE -> {
                        Log.d("Player", "Player idle.")
                    }
                    Player.STATE_BUFFERING -> {
                        Log.d("Player", "Buffering...")
                    }
                    Player.STATE_READY -> {
                        Log.d("Player", "Ready to play!")
                    }
                    Player.STATE_ENDED -> {
                        Log.d("Player", "Playback ended.")
                    }
                }
            }
            else -> {
                val streamActivity = activity as StreamActivity

                when (state) {
                    Player.STATE_READY -> {
                        // Player 100% siap. Sembunyikan loading spinner SEKARANG.
                        val binding = streamActivity.binding
                        binding.progressBar.visibility = View.GONE
                        // Clearing these lets the next error raise an alert again and marks that
                        // no buffering is in progress.
                        streamActivity.errorShown = false
                        streamActivity.bufferingStartTime = 0L
                    }
                    Player.STATE_BUFFERING -> {
                        val binding = streamActivity.binding
                        binding.progressBar.visibility = View.VISIBLE

                        // Each BUFFERING transition stamps a new start time and posts its own
                        // delayed task, so repeated buffering can leave several tasks pending.
                        streamActivity.bufferingStartTime = System.currentTimeMillis()

                        streamActivity.playerView.postDelayed(StreamTask(streamActivity, 1), 4500L)
                    }
                    // IDLE shows the spinner but schedules nothing, unlike BUFFERING.
                    Player.STATE_IDLE -> {
                        val binding = streamActivity.binding
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    Player.STATE_ENDED -> {
                        // Seeking to position 0 of the current item and setting playWhenReady
                        // replays the stream after it ends; nothing happens while player is null.
                        streamActivity.player?.let {
                            it.seekTo(it.currentMediaItemIndex, 0L)
                        }
                        streamActivity.player?.playWhenReady = true
                    }
                }
            }
        }
    }

}
