// Stands for camera-video's private recording state (Recorder's active recording and its close flags, camera-video
// 1.6.1): whether the recording is closed or closing.
package app.video

class Recording(@JvmField val state: RecordingState)

class RecordingState {
    @JvmField var closed = false
    @JvmField var closing = false
}
