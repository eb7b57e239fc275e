/*
 * Builds, once at class load, a lookup from layout tag strings to layout resource ids, where each
 * tag is "layout/" plus the layout name plus "_0". A lookup of layout/activity_chat_0, for
 * example, returns R.layout.activity_chat. The map is filled in one static block and not changed
 * here.
 */
package unnamed;

import com.talsania.aiassistant.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    /**
     * Raw-typed, but keys are String tags and values are boxed Integer resource ids, 65 entries in
     * all.
     */
    public static final HashMap layoutResourceMap;

    static {
        // Capacity 65 matches the entry count: 32 paired calls give 64 entries, plus the single
        // put at the end. HashMap rounds this up to a 128-slot table with a resize threshold of 96
        // at the default load factor, so filling it never resizes.
        HashMap<String, Integer> map = new HashMap<>(65);
        layoutResourceMap = map;
        // Each call registers two layout tags with their resource ids
        MapEntries.putPair(R.layout.activity_add_prompt, map, "layout/activity_add_prompt_0", R.layout.activity_authentication,
                "layout/activity_authentication_0");
        MapEntries.putPair(R.layout.activity_chat, map, "layout/activity_chat_0", R.layout.activity_edit_profile,
                "layout/activity_edit_profile_0");
        // Calls run in alphabetical order of layout name; the order has no effect on lookups,
        // since the HashMap is keyed only by tag.
        MapEntries.putPair(R.layout.activity_language, map, "layout/activity_language_0", R.layout.activity_main,
                "layout/activity_main_0");
        MapEntries.putPair(R.layout.activity_onboarding, map, "layout/activity_onboarding_0", R.layout.activity_premium,
                "layout/activity_premium_0");
        MapEntries.putPair(R.layout.activity_select_login, map, "layout/activity_select_login_0", R.layout.activity_setting_app,
                "layout/activity_setting_app_0");
        // A pair need not share a group: this call joins the last activity layout with the first
        // native ad layout.
        MapEntries.putPair(R.layout.activity_splash_screen, map, "layout/activity_splash_screen_0", R.layout.admob_native_large,
                "layout/admob_native_large_0");
        MapEntries.putPair(R.layout.bottom_sheet_ads_language, map, "layout/bottom_sheet_ads_language_0",
                R.layout.bottom_sheet_ai_promts, "layout/bottom_sheet_ai_promts_0");
        MapEntries.putPair(R.layout.bottom_sheet_reward_ads_service, map, "layout/bottom_sheet_reward_ads_service_0",
                R.layout.bottom_sheet_select_icon_custom, "layout/bottom_sheet_select_icon_custom_0");
        // The bottom sheet group ends with the first id here, and dialog layouts begin with the
        // second.
        MapEntries.putPair(R.layout.bottom_sheet_view_reward_ads, map, "layout/bottom_sheet_view_reward_ads_0",
                R.layout.dialog_ads_onboarding, "layout/dialog_ads_onboarding_0");
        MapEntries.putPair(R.layout.dialog_ask_permission_overlay, map, "layout/dialog_ask_permission_overlay_0",
                R.layout.dialog_change_password, "layout/dialog_change_password_0");
        MapEntries.putPair(R.layout.dialog_change_profile, map, "layout/dialog_change_profile_0", R.layout.dialog_chat_setting,
                "layout/dialog_chat_setting_0");
        MapEntries.putPair(R.layout.dialog_choose_assistant, map, "layout/dialog_choose_assistant_0",
                R.layout.dialog_connect_internet_fail, "layout/dialog_connect_internet_fail_0");
        MapEntries.putPair(R.layout.dialog_custom_ratebar, map, "layout/dialog_custom_ratebar_0", R.layout.dialog_instruct_chat_pdf,
                "layout/dialog_instruct_chat_pdf_0");
        MapEntries.putPair(R.layout.dialog_instruct_chat_spicial, map, "layout/dialog_instruct_chat_spicial_0",
                R.layout.dialog_instruct_quick_action, "layout/dialog_instruct_quick_action_0");
        MapEntries.putPair(R.layout.dialog_loading, map, "layout/dialog_loading_0", R.layout.dialog_report_content_gpt,
                "layout/dialog_report_content_gpt_0");
        MapEntries.putPair(R.layout.dialog_setting_app, map, "layout/dialog_setting_app_0", R.layout.dialog_show_rms_speech,
                "layout/dialog_show_rms_speech_0");
        // Dialog layouts end with dialog_view_image, and fragment layouts begin in the same call.
        MapEntries.putPair(R.layout.dialog_view_image, map, "layout/dialog_view_image_0", R.layout.fragment_chat_main,
                "layout/fragment_chat_main_0");
        MapEntries.putPair(R.layout.fragment_history_group_chat, map, "layout/fragment_history_group_chat_0", R.layout.fragment_login,
                "layout/fragment_login_0");
        MapEntries.putPair(R.layout.fragment_main_promt, map, "layout/fragment_main_promt_0", R.layout.fragment_promts,
                "layout/fragment_promts_0");
        MapEntries.putPair(R.layout.fragment_register, map, "layout/fragment_register_0", R.layout.fragment_reset_password,
                "layout/fragment_reset_password_0");
        // Item layouts start with the second id here and run through item_typing_guide_chat.
        MapEntries.putPair(R.layout.gpt_content_item, map, "layout/gpt_content_item_0", R.layout.item_cate_promts,
                "layout/item_cate_promts_0");
        MapEntries.putPair(R.layout.item_group_chat, map, "layout/item_group_chat_0", R.layout.item_group_chat_2,
                "layout/item_group_chat_2_0");
        MapEntries.putPair(R.layout.item_icon_custom, map, "layout/item_icon_custom_0", R.layout.item_inline_native_ad_fix,
                "layout/item_inline_native_ad_fix_0");
        MapEntries.putPair(R.layout.item_inline_native_ad_large, map, "layout/item_inline_native_ad_large_0",
                R.layout.item_inline_native_ad_prompt, "layout/item_inline_native_ad_prompt_0");
        MapEntries.putPair(R.layout.item_inline_native_ad_small, map, "layout/item_inline_native_ad_small_0",
                R.layout.item_inline_native_ads, "layout/item_inline_native_ads_0");
        MapEntries.putPair(R.layout.item_inline_native_ads_2, map, "layout/item_inline_native_ads_2_0", R.layout.item_promts_main,
                "layout/item_promts_main_0");
        MapEntries.putPair(R.layout.item_quick_prompt_result, map, "layout/item_quick_prompt_result_0", R.layout.item_select_language,
                "layout/item_select_language_0");
        MapEntries.putPair(R.layout.item_setting_chat, map, "layout/item_setting_chat_0", R.layout.item_typing_guide_chat,
                "layout/item_typing_guide_chat_0");
        // Shimmer loading layouts for native ads take this call and the next, two per call.
        MapEntries.putPair(R.layout.layout_shimmer_load_ads_native_banner, map, "layout/layout_shimmer_load_ads_native_banner_0",
                R.layout.layout_shimmer_load_ads_native_fix, "layout/layout_shimmer_load_ads_native_fix_0");
        MapEntries.putPair(R.layout.layout_shimmer_load_ads_native_large, map, "layout/layout_shimmer_load_ads_native_large_0",
                R.layout.layout_shimmer_load_ads_native_small, "layout/layout_shimmer_load_ads_native_small_0");
        MapEntries.putPair(R.layout.popup_menu_group_chat, map, "layout/popup_menu_group_chat_0", R.layout.popup_menu_promt,
                "layout/popup_menu_promt_0");
        MapEntries.putPair(R.layout.shimer_top_layout_recycler_native, map, "layout/shimer_top_layout_recycler_native_0",
                R.layout.shimmer_onboarding, "layout/shimmer_onboarding_0");
        // The 65th layout has no partner, so it is added with a direct put; a repeated tag would
        // silently replace the earlier entry.
        map.put("layout/user_content_item_0", Integer.valueOf(R.layout.user_content_item));
    }
}
