package output

import config.CaptureResultInfo

/** Image info that carries its capture result. */
interface ConfigHolder {
    val config: CaptureResultInfo
}
