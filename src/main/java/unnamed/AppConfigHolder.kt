package unnamed

import com.talsania.aiassistant.datas.models.AppConfigModel

/** The app config the screens read (update prompt, links); defaults until the server's arrives. */
object AppConfigHolder {
    @JvmStatic
    var config: AppConfigModel = AppConfigModel()
}
