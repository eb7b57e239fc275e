/*
 * A singleton holding 35 settings, each a PreferenceDelegate created with a key and a default. The
 * static block first builds PROPERTIES, one Kotlin property descriptor per setting. It then
 * creates INSTANCE and, for each setting, a delegate bound to the descriptor at the same index.
 * Every getter calls getValue on its delegate with INSTANCE and that descriptor, then casts the
 * result to the type in the descriptor's signature. The index a getter passes must equal the index
 * its delegate was bound with.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class RemoteAdConfig implements PreferenceOwner {
    public static final KProperty[] PROPERTIES;

    /**
     * Created inside the static block after PROPERTIES and before any delegate, because each
     * delegate is made with INSTANCE as its owner.
     */
    public static final RemoteAdConfig INSTANCE;

    /**
     * One delegate per stored setting, each assigned once in the static block. The key a delegate
     * is created with can differ from both the field name and the descriptor name.
     */
    public static final PreferenceDelegate BOTTOM_ADS_MAIN;
    public static final PreferenceDelegate BOTTOM_ADS_ONBOARD;
    public static final PreferenceDelegate BOTTOM_ADS_LANGUAGE;
    public static final PreferenceDelegate BOTTOM_ADS_SELECT_LOGIN;
    public static final PreferenceDelegate BOTTOM_ADS_SETTING;
    public static final PreferenceDelegate BOTTOM_ADS_ADD_PROMPT;
    public static final PreferenceDelegate CENTER_ADS_CHAT_HOME;
    public static final PreferenceDelegate BOTTOM_ADS_AUTHENTICATION;
    public static final PreferenceDelegate BOTTOM_ADS_EDIT_INFOR;
    public static final PreferenceDelegate BOTTOM_ADS_CHAT_ACTIVITY;
    public static final PreferenceDelegate BOTTOM_ADS_SETTING_CHAT;
    /**
     * Its key is bottom_ads_sselect_assistant, while its descriptor at index 11 is named
     * bottom_ads_select_assistant; getChooseAssistantBannerId reads it.
     */
    public static final PreferenceDelegate BOTTOM_ADS_SSELECT_ASSISTANT;
    public static final PreferenceDelegate SHOW_INTER_BACK_EDIT_INFO;
    public static final PreferenceDelegate SHOW_INTER_BACK_CHAT;
    public static final PreferenceDelegate SHOW_INTER_GO_TO_CHAT;
    public static final PreferenceDelegate SHOW_INTER_BACK_ADD_PROMPT;
    /**
     * Its key is interval_inter_asd and its descriptor interval_inter_ads, at index 16. It
     * defaults to 15 and is read by getInterSecondsBetweenShows.
     */
    public static final PreferenceDelegate INTERVAL_INTER_ADS;
    public static final PreferenceDelegate SHOW_REWARD_ADD_PROMPT;
    public static final PreferenceDelegate SHOW_REWARD_PLUS_USE_CHAT;
    public static final PreferenceDelegate PLUS_EVERY_DAY_CHAT;
    public static final PreferenceDelegate PLUS_EVERY_DAY_UP_PDF;
    public static final PreferenceDelegate PLUS_EVERY_DAY_CHAT_WEB;
    /**
     * Bound to the descriptor count_remaining_use_chat_key at index 22, under the key
     * plus_number_use_chat, with default 3.
     */
    public static final PreferenceDelegate PLUS_NUMBER_USE_CHAT;
    public static final PreferenceDelegate TIMEING_SHOW_DIALOG_SALE;
    public static final PreferenceDelegate COUNT_CAN_SHOW_DIALOG_SALE;
    public static final PreferenceDelegate CAPPING_TIME_COLLAPSIBLE;
    public static final PreferenceDelegate KEY_SHARE_TEXT;
    public static final PreferenceDelegate ASSISTANT_AI_SELECT_DEFAULT;
    public static final PreferenceDelegate KEY_PRIVACY;
    public static final PreferenceDelegate KEY_TERM_OF_USE;
    public static final PreferenceDelegate TIME_SALE_SHOW_DIALOG_MINUTE;
    public static final PreferenceDelegate SALE_WHEN_BACK_CHAT;
    /**
     * These two navigation switches are boolean delegates bound at indexes 33 and 34.
     */
    public static final PreferenceDelegate ALLOW_OPEN_LANGUAGE_FIRST_OPEN;
    public static final PreferenceDelegate ALLOW_OPEN_LOGIN_GOOGLE;

    static {
        {
            // createProperty receives the owner class, the property name, the getter descriptor
            // and 0. The order of entries fixes every index used below, so inserting an entry
            // shifts all later binding and getter indexes.
            PROPERTIES = new KProperty[]{
                    HashUtils2.createProperty(RemoteAdConfig.class, "bottom_ads_main", "getBottom_ads_main()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "bottom_ads_onboard", "getBottom_ads_onboard()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "bottom_ads_language", "getBottom_ads_language()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "bottom_ads_select_login", "getBottom_ads_select_login()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "bottom_ads_setting", "getBottom_ads_setting()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "bottom_ads_add_prompt", "getBottom_ads_add_prompt()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "center_ads_chat_home", "getCenter_ads_chat_home()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "bottom_ads_authentication", "getBottom_ads_authentication()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "bottom_ads_edit_infor", "getBottom_ads_edit_infor()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "bottom_ads_chat_activity", "getBottom_ads_chat_activity()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "bottom_ads_setting_chat", "getBottom_ads_setting_chat()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "bottom_ads_select_assistant", "getBottom_ads_select_assistant()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "show_inter_back_from_edit_user", "getShow_inter_back_from_edit_user()Z", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "show_inter_back_from_chat", "getShow_inter_back_from_chat()Z", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "show_inter_go_to_chat", "getShow_inter_go_to_chat()Z", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "show_inter_back_from_add_prompt", "getShow_inter_back_from_add_prompt()Z", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "interval_inter_ads", "getInterval_inter_ads()I", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "show_reward_ads_add_prompt", "getShow_reward_ads_add_prompt()Z", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "show_reward_ads_plus_use_chat", "getShow_reward_ads_plus_use_chat()Z", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "plus_every_day_chat", "getPlus_every_day_chat()I", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "plus_every_day_up_pdf", "getPlus_every_day_up_pdf()I", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "plus_every_day_chat_web", "getPlus_every_day_chat_web()I", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "count_remaining_use_chat_key", "getCount_remaining_use_chat_key()I", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "timeing_show_dialog_sale", "getTimeing_show_dialog_sale()I", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "count_can_show_dialog_sale", "getCount_can_show_dialog_sale()I", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "capping_time_collapsible", "getCapping_time_collapsible()I", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "shareText", "getShareText()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "assistant_ai_select_default", "getAssistant_ai_select_default()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "privacy_text", "getPrivacy_text()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "term_text", "getTerm_text()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "app_config_android", "getApp_config_android()Ljava/lang/String;", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "time_sale_show_dialog_minute", "getTime_sale_show_dialog_minute()I", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "is_show_dialogsale_when_back_chat", "is_show_dialogsale_when_back_chat()Z", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "remoteAllowOpenLanguageFirstOpen", "getRemoteAllowOpenLanguageFirstOpen()Z", 0),
                    HashUtils2.createProperty(RemoteAdConfig.class, "remoteAllowOpenLoginGoogle", "getRemoteAllowOpenLoginGoogle()Z", 0)
            };

            // Every delegate below is created with this instance and later read with it, so it
            // must exist before the first stringPref call.
            INSTANCE = new RemoteAdConfig();

            // Each block follows one pattern: create the delegate with INSTANCE, a key and a
            // default, bind it to its descriptor, then store it in a field. bottom_ads_main
            // defaults to the empty string.
            PreferenceDelegate delegate = PreferenceDelegates.stringPref(INSTANCE, "bottom_ads_main", "");
            delegate.bindTo(INSTANCE, PROPERTIES[0]);
            BOTTOM_ADS_MAIN = delegate;

            delegate = PreferenceDelegates.stringPref(INSTANCE, "bottom_ads_onboard", "native");
            delegate.bindTo(INSTANCE, PROPERTIES[1]);
            BOTTOM_ADS_ONBOARD = delegate;

            delegate = PreferenceDelegates.stringPref(INSTANCE, "bottom_ads_language", "collapsible");
            delegate.bindTo(INSTANCE, PROPERTIES[2]);
            BOTTOM_ADS_LANGUAGE = delegate;

            delegate = PreferenceDelegates.stringPref(INSTANCE, "bottom_ads_select_login", "collapsible");
            delegate.bindTo(INSTANCE, PROPERTIES[3]);
            BOTTOM_ADS_SELECT_LOGIN = delegate;

            delegate = PreferenceDelegates.stringPref(INSTANCE, "bottom_ads_setting", "native");
            delegate.bindTo(INSTANCE, PROPERTIES[4]);
            BOTTOM_ADS_SETTING = delegate;

            delegate = PreferenceDelegates.stringPref(INSTANCE, "bottom_ads_add_prompt", "banner");
            delegate.bindTo(INSTANCE, PROPERTIES[5]);
            BOTTOM_ADS_ADD_PROMPT = delegate;

            delegate = PreferenceDelegates.stringPref(INSTANCE, "center_ads_chat_home", "native");
            delegate.bindTo(INSTANCE, PROPERTIES[6]);
            CENTER_ADS_CHAT_HOME = delegate;

            delegate = PreferenceDelegates.stringPref(INSTANCE, "bottom_ads_authentication", "banner");
            delegate.bindTo(INSTANCE, PROPERTIES[7]);
            BOTTOM_ADS_AUTHENTICATION = delegate;

            delegate = PreferenceDelegates.stringPref(INSTANCE, "bottom_ads_edit_infor", "banner");
            delegate.bindTo(INSTANCE, PROPERTIES[8]);
            BOTTOM_ADS_EDIT_INFOR = delegate;

            delegate = PreferenceDelegates.stringPref(INSTANCE, "bottom_ads_chat_activity", "banner");
            delegate.bindTo(INSTANCE, PROPERTIES[9]);
            BOTTOM_ADS_CHAT_ACTIVITY = delegate;

            delegate = PreferenceDelegates.stringPref(INSTANCE, "bottom_ads_setting_chat", "banner");
            delegate.bindTo(INSTANCE, PROPERTIES[10]);
            BOTTOM_ADS_SETTING_CHAT = delegate;

            delegate = PreferenceDelegates.stringPref(INSTANCE, "bottom_ads_sselect_assistant", "banner");
            delegate.bindTo(INSTANCE, PROPERTIES[11]);
            BOTTOM_ADS_SSELECT_ASSISTANT = delegate;

            // The boolean delegates at indexes 12 to 15, 17 and 18 default to true, except the
            // back-from-chat and back-from-add-prompt switches, which default to false.
            delegate = PreferenceDelegates.boolPref(INSTANCE, "show_inter_back_edit_info", true);
            delegate.bindTo(INSTANCE, PROPERTIES[12]);
            SHOW_INTER_BACK_EDIT_INFO = delegate;

            delegate = PreferenceDelegates.boolPref(INSTANCE, "show_inter_back_chat", false);
            delegate.bindTo(INSTANCE, PROPERTIES[13]);
            SHOW_INTER_BACK_CHAT = delegate;

            delegate = PreferenceDelegates.boolPref(INSTANCE, "show_inter_go_to_chat", true);
            delegate.bindTo(INSTANCE, PROPERTIES[14]);
            SHOW_INTER_GO_TO_CHAT = delegate;

            delegate = PreferenceDelegates.boolPref(INSTANCE, "show_inter_back_add_prompt", false);
            delegate.bindTo(INSTANCE, PROPERTIES[15]);
            SHOW_INTER_BACK_ADD_PROMPT = delegate;

            // Default 15. The int getters cast the value through Number before calling intValue.
            delegate = PreferenceDelegates.intPref(INSTANCE, "interval_inter_asd", 15);
            delegate.bindTo(INSTANCE, PROPERTIES[16]);
            INTERVAL_INTER_ADS = delegate;

            delegate = PreferenceDelegates.boolPref(INSTANCE, "show_reward_add_prompt", true);
            delegate.bindTo(INSTANCE, PROPERTIES[17]);
            SHOW_REWARD_ADD_PROMPT = delegate;

            delegate = PreferenceDelegates.boolPref(INSTANCE, "show_reward_plus_use_chat", true);
            delegate.bindTo(INSTANCE, PROPERTIES[18]);
            SHOW_REWARD_PLUS_USE_CHAT = delegate;

            // The daily allowances default to 6 for chat, 5 for PDF upload and 5 for web chat,
            // read through indexes 19, 20 and 21.
            delegate = PreferenceDelegates.intPref(INSTANCE, "plus_every_day_chat", 6);
            delegate.bindTo(INSTANCE, PROPERTIES[19]);
            PLUS_EVERY_DAY_CHAT = delegate;

            delegate = PreferenceDelegates.intPref(INSTANCE, "plus_every_day_up_pdf", 5);
            delegate.bindTo(INSTANCE, PROPERTIES[20]);
            PLUS_EVERY_DAY_UP_PDF = delegate;

            delegate = PreferenceDelegates.intPref(INSTANCE, "plus_every_day_chat_web", 5);
            delegate.bindTo(INSTANCE, PROPERTIES[21]);
            PLUS_EVERY_DAY_CHAT_WEB = delegate;

            delegate = PreferenceDelegates.intPref(INSTANCE, "plus_number_use_chat", 3);
            delegate.bindTo(INSTANCE, PROPERTIES[22]);
            PLUS_NUMBER_USE_CHAT = delegate;

            // Default 30000. getTimeingShowDialogSale returns it as an int with no conversion.
            delegate = PreferenceDelegates.intPref(INSTANCE, "timeing_show_dialog_sale", 30000);
            delegate.bindTo(INSTANCE, PROPERTIES[23]);
            TIMEING_SHOW_DIALOG_SALE = delegate;

            delegate = PreferenceDelegates.intPref(INSTANCE, "count_can_show_dialog_sale", 5);
            delegate.bindTo(INSTANCE, PROPERTIES[24]);
            COUNT_CAN_SHOW_DIALOG_SALE = delegate;

            // Default 15, returned by getIntervalBannerLoadAds through index 25.
            delegate = PreferenceDelegates.intPref(INSTANCE, "capping_time_collapsible", 15);
            delegate.bindTo(INSTANCE, PROPERTIES[25]);
            CAPPING_TIME_COLLAPSIBLE = delegate;

            // The default share text, read by getShareText through index 26.
            delegate = PreferenceDelegates.stringPref(INSTANCE, "key_share_text", "AI Anywhere: ");
            delegate.bindTo(INSTANCE, PROPERTIES[26]);
            KEY_SHARE_TEXT = delegate;

            // Default OPENAI, bound at index 27.
            delegate = PreferenceDelegates.stringPref(INSTANCE, "assistant_ai_select_default", "OPENAI");
            delegate.bindTo(INSTANCE, PROPERTIES[27]);
            ASSISTANT_AI_SELECT_DEFAULT = delegate;

            // KEY_PRIVACY and KEY_TERM_OF_USE start from the same default link. getPrivacyText and
            // getLinkUrl both read KEY_PRIVACY.
            delegate = PreferenceDelegates.stringPref(INSTANCE, "key_privacy", "https://developer.example/privacy-policy/");
            delegate.bindTo(INSTANCE, PROPERTIES[28]);
            KEY_PRIVACY = delegate;

            // Bound at index 29, and read by both getTerm_or_condition and getTermsUrl.
            delegate = PreferenceDelegates.stringPref(INSTANCE, "key_term_of_use", "https://developer.example/privacy-policy/");
            delegate.bindTo(INSTANCE, PROPERTIES[29]);
            KEY_TERM_OF_USE = delegate;

            // app_config_android defaults to the empty string and is bound at index 30 like the
            // others.
            delegate = PreferenceDelegates.stringPref(INSTANCE, "app_config_android", "");
            delegate.bindTo(INSTANCE, PROPERTIES[30]);

            // Default 60, read by getTimeSaleShowDialogMinute through index 31.
            delegate = PreferenceDelegates.intPref(INSTANCE, "time_sale_show_dialog_minute", 60);
            delegate.bindTo(INSTANCE, PROPERTIES[31]);
            TIME_SALE_SHOW_DIALOG_MINUTE = delegate;

            // Key sale_when_back_chat, descriptor is_show_dialogsale_when_back_chat at index 32,
            // default true; isShowDialogSaleWhenBackChat reads it.
            delegate = PreferenceDelegates.boolPref(INSTANCE, "sale_when_back_chat", true);
            delegate.bindTo(INSTANCE, PROPERTIES[32]);
            SALE_WHEN_BACK_CHAT = delegate;

            // First run already passes the language screen before onboarding, so onboarding goes
            // on to MainActivity by default (true would send it back to LanguageActivity).
            delegate = PreferenceDelegates.boolPref(INSTANCE, "remote_allow_open_language_first_open", false);
            delegate.bindTo(INSTANCE, PROPERTIES[33]);
            ALLOW_OPEN_LANGUAGE_FIRST_OPEN = delegate;

            // The settings login button opens AuthenticationActivity by default.
            delegate = PreferenceDelegates.boolPref(INSTANCE, "remote_allow_open_login_google", true);
            delegate.bindTo(INSTANCE, PROPERTIES[34]);
            ALLOW_OPEN_LOGIN_GOOGLE = delegate;
        }
    }

    /**
     * Getter pattern: take the delegate, take the descriptor at the index it was bound to, call
     * getValue with INSTANCE, and cast the result. Here the index is 24 and the default is 5.
     */
    public static int getCountCanShowDialogSale() {
        PreferenceDelegate property = COUNT_CAN_SHOW_DIALOG_SALE;
        KProperty[] arrProperty = PROPERTIES;
        KProperty kProperty = arrProperty[24];
        Object value = property.getValue(INSTANCE, kProperty);
        return ((Number) value).intValue();
    }

    /**
     * Index 19, default 6.
     */
    public static int getPlusEveryDayChat() {
        PreferenceDelegate property = PLUS_EVERY_DAY_CHAT;
        KProperty[] arrProperty = PROPERTIES;
        KProperty kProperty = arrProperty[19];
        Object value = property.getValue(INSTANCE, kProperty);
        return ((Number) value).intValue();
    }

    /**
     * Index 21, default 5.
     */
    public static int getPlusEveryDayChatWeb() {
        PreferenceDelegate property = PLUS_EVERY_DAY_CHAT_WEB;
        KProperty[] arrProperty = PROPERTIES;
        KProperty kProperty = arrProperty[21];
        Object value = property.getValue(INSTANCE, kProperty);
        return ((Number) value).intValue();
    }

    /**
     * Index 20, default 5.
     */
    public static int getPlusEveryDayUpPdf() {
        PreferenceDelegate property = PLUS_EVERY_DAY_UP_PDF;
        KProperty[] arrProperty = PROPERTIES;
        KProperty kProperty = arrProperty[20];
        Object value = property.getValue(INSTANCE, kProperty);
        return ((Number) value).intValue();
    }

    /**
     * Returns the same delegate value as getLinkUrl, through index 28.
     */
    public static String getPrivacyText() {
        PreferenceDelegate property = KEY_PRIVACY;
        KProperty[] arrProperty = PROPERTIES;
        KProperty kProperty = arrProperty[28];
        return (String) property.getValue(INSTANCE, kProperty);
    }

    /**
     * Index 14, default true. booleanValue throws NullPointerException if getValue returns null.
     */
    public static boolean getShowInterGoToChat() {
        PreferenceDelegate property = SHOW_INTER_GO_TO_CHAT;
        KProperty[] arrProperty = PROPERTIES;
        KProperty kProperty = arrProperty[14];
        Object value = property.getValue(INSTANCE, kProperty);
        return ((Boolean) value).booleanValue();
    }

    /**
     * Index 31, default 60.
     */
    public static int getTimeSaleShowDialogMinute() {
        PreferenceDelegate property = TIME_SALE_SHOW_DIALOG_MINUTE;
        KProperty[] arrProperty = PROPERTIES;
        KProperty kProperty = arrProperty[31];
        Object value = property.getValue(INSTANCE, kProperty);
        return ((Number) value).intValue();
    }

    /**
     * Index 23, default 30000.
     */
    public static int getTimeingShowDialogSale() {
        PreferenceDelegate property = TIMEING_SHOW_DIALOG_SALE;
        KProperty[] arrProperty = PROPERTIES;
        KProperty kProperty = arrProperty[23];
        Object value = property.getValue(INSTANCE, kProperty);
        return ((Number) value).intValue();
    }

    /**
     * Index 32, default true.
     */
    public static boolean isShowDialogSaleWhenBackChat() {
        PreferenceDelegate property = SALE_WHEN_BACK_CHAT;
        KProperty[] arrProperty = PROPERTIES;
        KProperty kProperty = arrProperty[32];
        Object value = property.getValue(INSTANCE, kProperty);
        return ((Boolean) value).booleanValue();
    }

    // The getters below serve the names the callers read, each from the delegate of its setting.

    private static Object read(PreferenceDelegate property, int index) {
        // Shared by the short getters below. The index passed in must be the one the delegate was
        // bound with in the static block, or getValue receives the descriptor of another setting.
        return property.getValue(INSTANCE, PROPERTIES[index]);
    }

    /** Ad types ("banner", "native", "collapsible", ...) of the bottom ad of each screen. */
    public static String getBanner() { return (String) read(BOTTOM_ADS_MAIN, 0); }
    /**
     * Returns bottom_ads_onboard, index 1, default native.
     */
    public static String getRemotePlaceOnboarding() { return (String) read(BOTTOM_ADS_ONBOARD, 1); }
    /**
     * Returns bottom_ads_language, index 2, default collapsible.
     */
    public static String getNativeLanguage() { return (String) read(BOTTOM_ADS_LANGUAGE, 2); }
    /**
     * Returns the bottom_ads_select_login setting, index 3, default collapsible.
     */
    public static String getRemotePlaceIntersGotoChat() { return (String) read(BOTTOM_ADS_SELECT_LOGIN, 3); }
    /**
     * Returns bottom_ads_setting, index 4, default native.
     */
    public static String getRemotePlaceBannerSetting() { return (String) read(BOTTOM_ADS_SETTING, 4); }
    /**
     * Returns bottom_ads_add_prompt, index 5, default banner.
     */
    public static String getBannerAddPrompt() { return (String) read(BOTTOM_ADS_ADD_PROMPT, 5); }
    /**
     * Returns bottom_ads_authentication, index 7, default banner.
     */
    public static String getBannerLogin() { return (String) read(BOTTOM_ADS_AUTHENTICATION, 7); }
    /**
     * Returns bottom_ads_edit_infor, index 8, default banner.
     */
    public static String getAdsEditProfile() { return (String) read(BOTTOM_ADS_EDIT_INFOR, 8); }
    /**
     * Returns bottom_ads_setting_chat, index 10, default banner.
     */
    public static String getChatSettingBannerId() { return (String) read(BOTTOM_ADS_SETTING_CHAT, 10); }
    /**
     * Returns the bottom_ads_sselect_assistant key, index 11, default banner.
     */
    public static String getChooseAssistantBannerId() { return (String) read(BOTTOM_ADS_SSELECT_ASSISTANT, 11); }

    /** Seconds between two interstitials. */
    public static int getInterSecondsBetweenShows() { return ((Number) read(INTERVAL_INTER_ADS, 16)).intValue(); }
    /** Whether saving a new prompt goes through a rewarded ad. */
    public static boolean isShowAdds() { return (Boolean) read(SHOW_REWARD_ADD_PROMPT, 17); }
    /** Seconds before the main screen's collapsible banner loads again. */
    public static int getIntervalBannerLoadAds() { return ((Number) read(CAPPING_TIME_COLLAPSIBLE, 25)).intValue(); }

    /** Links: the privacy policy and the terms of use. */
    public static String getLinkUrl() { return (String) read(KEY_PRIVACY, 28); }
    /**
     * getTerm_or_condition and getTermsUrl return the same delegate value at index 29.
     */
    public static String getTerm_or_condition() { return (String) read(KEY_TERM_OF_USE, 29); }
    public static String getTermsUrl() { return (String) read(KEY_TERM_OF_USE, 29); }

    /** Whether onboarding's last page opens the language screen instead of MainActivity. */
    public static boolean getRemoteAllowOpenLanguageFirstOpen() { return (Boolean) read(ALLOW_OPEN_LANGUAGE_FIRST_OPEN, 33); }
    /** Whether the settings login button opens AuthenticationActivity when logged out. */
    public static boolean getRemoteAllowOpenLoginGoogle() { return (Boolean) read(ALLOW_OPEN_LOGIN_GOOGLE, 34); }
    /** The chat screen's bottom ad type, and the text put before the store link when sharing. */
    public static String getBannerChat() { return (String) read(BOTTOM_ADS_CHAT_ACTIVITY, 9); }
    /**
     * Returns key_share_text at index 26. Each cast in these getters must match the delegate's
     * type, or a ClassCastException follows.
     */
    public static String getShareText() { return (String) read(KEY_SHARE_TEXT, 26); }
}
