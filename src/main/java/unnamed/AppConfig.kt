package unnamed

import com.talsania.aiassistant.datas.models.AppConfigModel

/**
 * The app config under the names its callers use (config, current, model, configModel, and
 * instance for the daily web-chat allowance); all read the one AppConfigHolder.config.
 */
object AppConfig {
    val config: AppConfigModel get() = AppConfigHolder.config
    val current: AppConfigModel get() = config
    val model: AppConfigModel get() = config
    val configModel: AppConfigModel get() = config
    val instance: AppConfig get() = this

    /** The web chats allowed per day, the same allowance BaseActivity refills each day. */
    fun webChatLimit(): Int = RemoteAdConfig.getPlusEveryDayChatWeb()
}
