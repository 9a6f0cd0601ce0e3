package output

import config.ConfigSource

/** Image info that carries its capture result. */
interface ConfigHolder {
    val config: ConfigSource
}
