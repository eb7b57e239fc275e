/*
 * Holds app configuration read from JSON with Gson, where each @SerializedName key maps one JSON
 * field onto a mutable property. It covers support and share text, legal URLs, ad platform, update
 * prompting, local notification settings and subscription entries, with two nested types for list
 * items. Every type is Serializable, so a loaded config can be passed through Java serialization.
 */
package com.talsania.aiassistant.datas.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and any key absent
 * from the JSON keeps its default here.
 */
data class AppConfigModel(

    @SerializedName("emailSupport")
    var emailSupport: String = "",

    @SerializedName("shareText")
    var shareText: String = "",

    @SerializedName("termsURL")
    var termsURL: String = "",

    @SerializedName("privacyURL")
    var privacyURL: String = "",

    @SerializedName("adsPlatform")
    var adsPlatform: String = "",

    @SerializedName("lastVersion")
    var lastVersion: String = "",

    @SerializedName("lastVersionCode")
    var lastVersionCode: Int = 21,

    @SerializedName("updateMessage")
    var updateMessage: String = "",

    @SerializedName("updateURL")
    var updateURL: String = "",

    @SerializedName("showUpdate")
    var showUpdate: Boolean = false,

    @SerializedName("forceUpdate")
    var forceUpdate: Boolean = false,

    @SerializedName("notifyLocal")
    var notifyLocal: Boolean = false,

    @SerializedName("notifyCapping")
    var notifyCapping: Int = 0,

    @SerializedName("notifyMessages")
    var notifyMessages: ArrayList<NotifyMessages> = arrayListOf(),

    @SerializedName("subscription")
    var subscription: ArrayList<Subscription> = arrayListOf()

) : Serializable {

    /**
     * One notification text pair inside notifyMessages; that list defaults to empty.
     */
    data class NotifyMessages(

        @SerializedName("title")
        var title: String = "",

        @SerializedName("message")
        var message: String = ""

    ) : Serializable

    /**
     * One subscription entry pairing a name with its keyID, both defaulting to empty strings.
     */
    data class Subscription(
        @SerializedName("name")
        var name: String = "",

        @SerializedName("keyID")
        var keyID: String = "",

        ) : Serializable

}
