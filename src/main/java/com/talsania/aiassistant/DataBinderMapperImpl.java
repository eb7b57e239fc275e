/*
 * Turns an already inflated view tree into the binding object for one of 65 layouts. A layout
 * resource id is first turned into a local id from 1 to 65 through the static layoutIds table. b
 * then checks that the root view carries a tag and sends ids 1 to 50 to createLayoutBinding and
 * ids 51 to 65 to internalGetViewDataBinding1. Each case confirms that the tag names its own
 * layout. It then either hands the root to a one-argument binding constructor, or reads numbered
 * view slots, builds the binding, raises all flags, clears the root tag and calls invalidateAll.
 * getLayoutId and collectDependencies answer the mapper's other two lookups.
 */
package com.talsania.aiassistant;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsania.aiassistant.ui.customview.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.talsania.aiassistant.ui.customview.eyeBrowsVideoView.EyebrowsVideoView;
import com.talsania.aiassistant.ui.customview.pulltorefresh.PullRefreshLayout;
import com.talsania.aiassistant.ui.customview.recordView.AnimatedRecordingView;
import com.talsania.aiassistant.ui.customview.typerwriter.TypeWriterTextView;
import com.talsania.aiassistant.ui.customview.zoom.ZoomLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.developer.messageview.MessageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mursaat.extendedtextview.AnimatedGradientTextView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import unnamed.ActivityAddPromptBinding;
import unnamed.ActivityAuthenticationBinding;
import unnamed.ChatActivityBinding;
import unnamed.ActivityEditProfileBinding;
import unnamed.ActivityLanguageBinding;
import unnamed.ChatLayoutBinding;
import unnamed.ActivityOnboardingBinding;
import unnamed.PremiumPlansBinding;
import unnamed.ActivitySelectLoginBinding;
import unnamed.ActivitySettingAppBinding;
import unnamed.ActivitySplashScreenBinding2;
import unnamed.AdmobNativeLargeBinding;
import unnamed.BottomSheetAdsLanguageBinding;
import unnamed.BottomSheetAiPromptsBinding;
import unnamed.BottomSheetRewardAdsServiceBinding;
import unnamed.BottomSheetSelectIconCustomBinding;
import unnamed.BottomSheetViewRewardAdsBinding;
import unnamed.ChatItemBinding;
import unnamed.DialogAdsOnboardingBinding2;
import unnamed.DialogAskPermissionOverlayBinding;
import unnamed.DialogChangePasswordBinding2;
import unnamed.DialogChangeProfileBinding2;
import unnamed.DialogChatSettingBinding;
import unnamed.DialogChooseAssistantBinding;
import unnamed.DialogConnectInternetFailBinding;
import unnamed.ReviewDialogBinding;
import unnamed.DialogInstructChatPdfBinding2;
import unnamed.DialogInstructChatSpicialBinding;
import unnamed.DialogInstructQuickActionBinding2;
import unnamed.DialogLoadingBinding2;
import unnamed.DialogReportContentGptBinding;
import unnamed.DialogSettingAppBinding;
import unnamed.DialogShowRmsSpeechBinding;
import unnamed.DialogViewImageBinding;
import unnamed.AiAssistantBinding;
import unnamed.GroupChatBinding;
import unnamed.FragmentLoginBinding;
import unnamed.FragmentMainPromtBinding;
import unnamed.FragmentPromtsBinding;
import unnamed.FragmentRegisterBinding;
import unnamed.LoginBinding;
import unnamed.ItemPromtsMainBinding;
import unnamed.ItemCatePromtsBinding;
import unnamed.ItemGroupChatBinding;
import unnamed.ItemGroupChat2Binding;
import unnamed.PromptCardBinding;
import unnamed.ItemInlineNativeAdFixBinding;
import unnamed.ItemInlineNativeAdLargeBinding;
import unnamed.ItemInlineNativeAdPromptBinding;
import unnamed.ItemInlineNativeAdSmallBinding;
import unnamed.ItemInlineNativeAdsBinding;
import unnamed.ItemInlineNativeAds2Binding;
import unnamed.ItemQuickPromptResultBinding;
import unnamed.ItemSelectLanguageBinding;
import unnamed.ItemSettingChatBinding;
import unnamed.ItemTypingGuideChatBinding;
import unnamed.LayoutShimmerLoadAdsNativeBannerBinding;
import unnamed.LayoutShimmerLoadAdsNativeSmallBinding;
import unnamed.LayoutShimmerLoadAdsNativeLargeBinding;
import unnamed.PopupMenuGroupChatBinding;
import unnamed.PopupMenuPromtBinding;
import unnamed.ShimerTopLayoutRecyclerNativeBinding;
import unnamed.ShimmerOnboardingBinding;
import unnamed.UserContentItemBinding;
import unnamed.DataBinderMapper;
import unnamed.ViewDataBinding;
import unnamed.HashUtils2;
import unnamed.LayoutIdMap;
import unnamed.ShimmerBinding;

/**
 * Dispatches by a small local id rather than by the resource id, since R.layout values are not
 * contiguous. The local ids run 1 to 65, so the block arithmetic in b can split them into switch
 * blocks of fifty.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and rise by one per layout with no gaps. 0 stays unused because
   * SparseIntArray.get returns 0 for a missing key, and b treats that as an unknown layout. A new
   * layout needs an unused positive id, a put in the static block, and a case in the method that
   * its block number selects.
   */
  private static final int LAYOUT_ACTIVITYADDPROMPT = 1;

  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 4;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYONBOARDING = 7;

  private static final int LAYOUT_ACTIVITYPREMIUM = 8;

  private static final int LAYOUT_ACTIVITYSELECTLOGIN = 9;

  private static final int LAYOUT_ACTIVITYSETTINGAPP = 10;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 11;

  private static final int LAYOUT_ADMOBNATIVELARGE = 12;

  private static final int LAYOUT_BOTTOMSHEETADSLANGUAGE = 13;

  private static final int LAYOUT_BOTTOMSHEETAIPROMTS = 14;

  private static final int LAYOUT_BOTTOMSHEETREWARDADSSERVICE = 15;

  private static final int LAYOUT_BOTTOMSHEETSELECTICONCUSTOM = 16;

  private static final int LAYOUT_BOTTOMSHEETVIEWREWARDADS = 17;

  private static final int LAYOUT_DIALOGADSONBOARDING = 18;

  private static final int LAYOUT_DIALOGASKPERMISSIONOVERLAY = 19;

  private static final int LAYOUT_DIALOGCHANGEPASSWORD = 20;

  private static final int LAYOUT_DIALOGCHANGEPROFILE = 21;

  private static final int LAYOUT_DIALOGCHATSETTING = 22;

  private static final int LAYOUT_DIALOGCHOOSEASSISTANT = 23;

  private static final int LAYOUT_DIALOGCONNECTINTERNETFAIL = 24;

  /**
   * The rate-bar layout is paired with ReviewDialogBinding in its case below, so the constant and
   * the binding class do not share a name stem.
   */
  private static final int LAYOUT_DIALOGCUSTOMRATEBAR = 25;

  private static final int LAYOUT_DIALOGINSTRUCTCHATPDF = 26;

  private static final int LAYOUT_DIALOGINSTRUCTCHATSPICIAL = 27;

  private static final int LAYOUT_DIALOGINSTRUCTQUICKACTION = 28;

  private static final int LAYOUT_DIALOGLOADING = 29;

  private static final int LAYOUT_DIALOGREPORTCONTENTGPT = 30;

  private static final int LAYOUT_DIALOGSETTINGAPP = 31;

  private static final int LAYOUT_DIALOGSHOWRMSSPEECH = 32;

  private static final int LAYOUT_DIALOGVIEWIMAGE = 33;

  /**
   * Id 34 pairs fragment_chat_main with AiAssistantBinding, which has the largest slot count in
   * this mapper at 48.
   */
  private static final int LAYOUT_FRAGMENTCHATMAIN = 34;

  private static final int LAYOUT_FRAGMENTHISTORYGROUPCHAT = 35;

  private static final int LAYOUT_FRAGMENTLOGIN = 36;

  private static final int LAYOUT_FRAGMENTMAINPROMT = 37;

  private static final int LAYOUT_FRAGMENTPROMTS = 38;

  private static final int LAYOUT_FRAGMENTREGISTER = 39;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 40;

  private static final int LAYOUT_GPTCONTENTITEM = 41;

  private static final int LAYOUT_ITEMCATEPROMTS = 42;

  private static final int LAYOUT_ITEMGROUPCHAT = 43;

  private static final int LAYOUT_ITEMGROUPCHAT2 = 44;

  private static final int LAYOUT_ITEMICONCUSTOM = 45;

  private static final int LAYOUT_ITEMINLINENATIVEADFIX = 46;

  private static final int LAYOUT_ITEMINLINENATIVEADLARGE = 47;

  private static final int LAYOUT_ITEMINLINENATIVEADPROMPT = 48;

  private static final int LAYOUT_ITEMINLINENATIVEADSMALL = 49;

  private static final int LAYOUT_ITEMINLINENATIVEADS = 50;

  /**
   * 51 is the first id of the second block: (51 - 1) / 50 = 1, so this id and every id up to 65
   * are handled by internalGetViewDataBinding1 rather than createLayoutBinding.
   */
  private static final int LAYOUT_ITEMINLINENATIVEADS2 = 51;

  private static final int LAYOUT_ITEMPROMTSMAIN = 52;

  private static final int LAYOUT_ITEMQUICKPROMPTRESULT = 53;

  private static final int LAYOUT_ITEMSELECTLANGUAGE = 54;

  private static final int LAYOUT_ITEMSETTINGCHAT = 55;

  private static final int LAYOUT_ITEMTYPINGGUIDECHAT = 56;

  private static final int LAYOUT_LAYOUTSHIMMERLOADADSNATIVEBANNER = 57;

  private static final int LAYOUT_LAYOUTSHIMMERLOADADSNATIVEFIX = 58;

  private static final int LAYOUT_LAYOUTSHIMMERLOADADSNATIVELARGE = 59;

  private static final int LAYOUT_LAYOUTSHIMMERLOADADSNATIVESMALL = 60;

  private static final int LAYOUT_POPUPMENUGROUPCHAT = 61;

  private static final int LAYOUT_POPUPMENUPROMT = 62;

  private static final int LAYOUT_SHIMERTOPLAYOUTRECYCLERNATIVE = 63;

  private static final int LAYOUT_SHIMMERONBOARDING = 64;

  /**
   * 65 is the highest id and equals the initial capacity given to layoutIds, so filling the table
   * does not make it grow.
   */
  private static final int LAYOUT_USERCONTENTITEM = 65;

  // Maps layout resource ids to the local ids used by the switches below.
  public static final SparseIntArray layoutIds = new SparseIntArray(65);

  static {
    // Each resource id is put once. SparseIntArray.put replaces the value on a repeated key, so
    // listing a resource twice would keep only the last local id. This runs in the static
    // initializer, so the table is full before b, c or any other static access reads it.
    layoutIds.put(R.layout.activity_add_prompt, LAYOUT_ACTIVITYADDPROMPT);
    layoutIds.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    layoutIds.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    layoutIds.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    layoutIds.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    layoutIds.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    layoutIds.put(R.layout.activity_select_login, LAYOUT_ACTIVITYSELECTLOGIN);
    layoutIds.put(R.layout.activity_setting_app, LAYOUT_ACTIVITYSETTINGAPP);
    layoutIds.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    layoutIds.put(R.layout.admob_native_large, LAYOUT_ADMOBNATIVELARGE);
    layoutIds.put(R.layout.bottom_sheet_ads_language, LAYOUT_BOTTOMSHEETADSLANGUAGE);
    layoutIds.put(R.layout.bottom_sheet_ai_promts, LAYOUT_BOTTOMSHEETAIPROMTS);
    layoutIds.put(R.layout.bottom_sheet_reward_ads_service, LAYOUT_BOTTOMSHEETREWARDADSSERVICE);
    layoutIds.put(R.layout.bottom_sheet_select_icon_custom, LAYOUT_BOTTOMSHEETSELECTICONCUSTOM);
    layoutIds.put(R.layout.bottom_sheet_view_reward_ads, LAYOUT_BOTTOMSHEETVIEWREWARDADS);
    layoutIds.put(R.layout.dialog_ads_onboarding, LAYOUT_DIALOGADSONBOARDING);
    layoutIds.put(R.layout.dialog_ask_permission_overlay, LAYOUT_DIALOGASKPERMISSIONOVERLAY);
    layoutIds.put(R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
    layoutIds.put(R.layout.dialog_change_profile, LAYOUT_DIALOGCHANGEPROFILE);
    layoutIds.put(R.layout.dialog_chat_setting, LAYOUT_DIALOGCHATSETTING);
    layoutIds.put(R.layout.dialog_choose_assistant, LAYOUT_DIALOGCHOOSEASSISTANT);
    layoutIds.put(R.layout.dialog_connect_internet_fail, LAYOUT_DIALOGCONNECTINTERNETFAIL);
    layoutIds.put(R.layout.dialog_custom_ratebar, LAYOUT_DIALOGCUSTOMRATEBAR);
    layoutIds.put(R.layout.dialog_instruct_chat_pdf, LAYOUT_DIALOGINSTRUCTCHATPDF);
    layoutIds.put(R.layout.dialog_instruct_chat_spicial, LAYOUT_DIALOGINSTRUCTCHATSPICIAL);
    layoutIds.put(R.layout.dialog_instruct_quick_action, LAYOUT_DIALOGINSTRUCTQUICKACTION);
    layoutIds.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    layoutIds.put(R.layout.dialog_report_content_gpt, LAYOUT_DIALOGREPORTCONTENTGPT);
    layoutIds.put(R.layout.dialog_setting_app, LAYOUT_DIALOGSETTINGAPP);
    layoutIds.put(R.layout.dialog_show_rms_speech, LAYOUT_DIALOGSHOWRMSSPEECH);
    layoutIds.put(R.layout.dialog_view_image, LAYOUT_DIALOGVIEWIMAGE);
    layoutIds.put(R.layout.fragment_chat_main, LAYOUT_FRAGMENTCHATMAIN);
    layoutIds.put(R.layout.fragment_history_group_chat, LAYOUT_FRAGMENTHISTORYGROUPCHAT);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_main_promt, LAYOUT_FRAGMENTMAINPROMT);
    layoutIds.put(R.layout.fragment_promts, LAYOUT_FRAGMENTPROMTS);
    layoutIds.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    layoutIds.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    layoutIds.put(R.layout.gpt_content_item, LAYOUT_GPTCONTENTITEM);
    layoutIds.put(R.layout.item_cate_promts, LAYOUT_ITEMCATEPROMTS);
    layoutIds.put(R.layout.item_group_chat, LAYOUT_ITEMGROUPCHAT);
    layoutIds.put(R.layout.item_group_chat_2, LAYOUT_ITEMGROUPCHAT2);
    layoutIds.put(R.layout.item_icon_custom, LAYOUT_ITEMICONCUSTOM);
    layoutIds.put(R.layout.item_inline_native_ad_fix, LAYOUT_ITEMINLINENATIVEADFIX);
    layoutIds.put(R.layout.item_inline_native_ad_large, LAYOUT_ITEMINLINENATIVEADLARGE);
    layoutIds.put(R.layout.item_inline_native_ad_prompt, LAYOUT_ITEMINLINENATIVEADPROMPT);
    layoutIds.put(R.layout.item_inline_native_ad_small, LAYOUT_ITEMINLINENATIVEADSMALL);
    layoutIds.put(R.layout.item_inline_native_ads, LAYOUT_ITEMINLINENATIVEADS);
    layoutIds.put(R.layout.item_inline_native_ads_2, LAYOUT_ITEMINLINENATIVEADS2);
    layoutIds.put(R.layout.item_promts_main, LAYOUT_ITEMPROMTSMAIN);
    layoutIds.put(R.layout.item_quick_prompt_result, LAYOUT_ITEMQUICKPROMPTRESULT);
    layoutIds.put(R.layout.item_select_language, LAYOUT_ITEMSELECTLANGUAGE);
    layoutIds.put(R.layout.item_setting_chat, LAYOUT_ITEMSETTINGCHAT);
    layoutIds.put(R.layout.item_typing_guide_chat, LAYOUT_ITEMTYPINGGUIDECHAT);
    layoutIds.put(R.layout.layout_shimmer_load_ads_native_banner, LAYOUT_LAYOUTSHIMMERLOADADSNATIVEBANNER);
    layoutIds.put(R.layout.layout_shimmer_load_ads_native_fix, LAYOUT_LAYOUTSHIMMERLOADADSNATIVEFIX);
    layoutIds.put(R.layout.layout_shimmer_load_ads_native_large, LAYOUT_LAYOUTSHIMMERLOADADSNATIVELARGE);
    layoutIds.put(R.layout.layout_shimmer_load_ads_native_small, LAYOUT_LAYOUTSHIMMERLOADADSNATIVESMALL);
    layoutIds.put(R.layout.popup_menu_group_chat, LAYOUT_POPUPMENUGROUPCHAT);
    layoutIds.put(R.layout.popup_menu_promt, LAYOUT_POPUPMENUPROMT);
    layoutIds.put(R.layout.shimer_top_layout_recycler_native, LAYOUT_SHIMERTOPLAYOUTRECYCLERNATIVE);
    layoutIds.put(R.layout.shimmer_onboarding, LAYOUT_SHIMMERONBOARDING);
    // Last entry: after this put the table holds 65 pairs, one for each constant above.
    layoutIds.put(R.layout.user_content_item, LAYOUT_USERCONTENTITEM);
  }

  /**
   * Builds the binding for local ids 1 to 50. layoutId is a local id from layoutIds, not an
   * R.layout value; a resource id would match no case and give null. Each case returns a binding,
   * or throws IllegalArgumentException when the tag names another layout. So null comes back only
   * for an id without a case here, such as 0 or 51 to 65.
   */
  public static ViewDataBinding createLayoutBinding(View rootView, int layoutId, Object tag) {
    switch (layoutId) {
      case  LAYOUT_ACTIVITYADDPROMPT: {
        // The string literal is the receiver, so a null tag gives false and reaches the throw
        // rather than a NullPointerException. The tag must equal the layout path plus the _0
        // suffix exactly; for example, a root tagged layout/activity_chat_0 that reaches this case
        // throws.
        if ("layout/activity_add_prompt_0".equals(tag)) {
          return new ActivityAddPromptBinding(rootView);
        }
        // HashUtils2.concat receives the tag and the message text, and the layout name in the
        // message shows which case rejected the tag.
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for activity_add_prompt is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYAUTHENTICATION: {
        if ("layout/activity_authentication_0".equals(tag)) {
          // Layouts built through a one-argument constructor hand over only the root view, so no
          // slot array is read in this class for them.
          return new ActivityAuthenticationBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for activity_authentication is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ChatActivityBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for activity_chat is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for activity_edit_profile is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ActivityLanguageBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for activity_language is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main is served by ChatLayoutBinding, so a change to that layout's hierarchy
          // must be matched in a class not named after the layout.
          return new ChatLayoutBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for activity_main is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          // The size argument 9 is one more than the highest index read below, bindings[8], and
          // the same rule holds for the size passed in every multi-view case. The binding class's
          // own viewsWithIds table is passed through unchanged.
          Object[] bindings = ViewDataBinding.I0(rootView, 9, null, ActivityOnboardingBinding.viewsWithIds);
          // Each slot is cast to a fixed widget type. If the view stored at that index has another
          // type, the cast throws ClassCastException when the layout is bound, so these casts must
          // follow any change to the layout's element types. A null slot casts without error.
          MaterialCardView cardView6 = (MaterialCardView) bindings[6];
          TextView textView8 = (TextView) bindings[8];
          FrameLayout frameLayout3 = (FrameLayout) bindings[3];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
          RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
          TextView textView5 = (TextView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          ViewPager viewPager2 = (ViewPager) bindings[2];
          // The constructor receives a subset of the slots in its own parameter order, not slot
          // order: 6, 8, 3, 0, 5, 4, then 2. Neighbours of the same type, such as the TextViews
          // from slots 5 and 4, would still compile if swapped, so the order must follow the
          // constructor's parameters exactly.
          ActivityOnboardingBinding binding = new ActivityOnboardingBinding(null, rootView, cardView6, textView8,
              frameLayout3, relativeLayout0, textView5, textView4, viewPager2);
          // -1L sets all 64 bits of dirtyFlags, so every flag is raised before invalidateAll runs.
          binding.dirtyFlags = -1L;
          // Clears the tag held on the binding's rootLayout. This happens after the tag comparison
          // above, so the comparison still sees the layout path.
          binding.rootLayout.setTag(null);
          // setRootTag is handed the same root whose tag was checked. The item cases in
          // internalGetViewDataBinding1 that skip this call store the binding under
          // R.id.dataBinding themselves.
          binding.setRootTag(rootView);
          // Called last, after flags, tags and root are all set, so it acts on a fully assembled
          // binding.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for activity_onboarding is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYPREMIUM: {
        if ("layout/activity_premium_0".equals(tag)) {
          return new PremiumPlansBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for activity_premium is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYSELECTLOGIN: {
        if ("layout/activity_select_login_0".equals(tag)) {
          return new ActivitySelectLoginBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for activity_select_login is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYSETTINGAPP: {
        if ("layout/activity_setting_app_0".equals(tag)) {
          return new ActivitySettingAppBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for activity_setting_app is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          // Four slots, 0 to 3. Slot 0 holds the ConstraintLayout that goes to the constructor,
          // and slots 1 to 3 are cast to a Guideline, an AnimatedGradientTextView and a
          // LottieAnimationView, so the view at each index must have that type.
          Object[] bindings = ViewDataBinding.I0(rootView, 4, null, ActivitySplashScreenBinding2.viewsWithIds);
          LottieAnimationView lottieView3 = (LottieAnimationView) bindings[3];
          AnimatedGradientTextView gradientTextView2 = (AnimatedGradientTextView) bindings[2];
          Guideline guideline1 = (Guideline) bindings[1];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          ActivitySplashScreenBinding2 binding = new ActivitySplashScreenBinding2(null, rootView, constraintLayout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for activity_splash_screen is invalid. Received: "));
      }
      case  LAYOUT_ADMOBNATIVELARGE: {
        if ("layout/admob_native_large_0".equals(tag)) {
          return new AdmobNativeLargeBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for admob_native_large is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMSHEETADSLANGUAGE: {
        if ("layout/bottom_sheet_ads_language_0".equals(tag)) {
          return new BottomSheetAdsLanguageBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for bottom_sheet_ads_language is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMSHEETAIPROMTS: {
        if ("layout/bottom_sheet_ai_promts_0".equals(tag)) {
          // Six slots, 0 to 5. The constructor takes slot 5's LinearLayout, slot 3's ImageView,
          // slot 4's RecyclerView and the slot 0 ConstraintLayout, in that order.
          Object[] bindings = ViewDataBinding.I0(rootView, 6, null, BottomSheetAiPromptsBinding.viewsWithIds);
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          ImageView imageView3 = (ImageView) bindings[3];
          RecyclerView recyclerView4 = (RecyclerView) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          BottomSheetAiPromptsBinding binding = new BottomSheetAiPromptsBinding(null, rootView, linearLayout5,
              imageView3, recyclerView4, constraintLayout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for bottom_sheet_ai_promts is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMSHEETREWARDADSSERVICE: {
        if ("layout/bottom_sheet_reward_ads_service_0".equals(tag)) {
          // Twelve slots, 0 to 11. Slot 0 here is a CoordinatorLayout, passed to the constructor
          // last, after the LinearLayouts from slots 11 and 6.
          Object[] bindings = ViewDataBinding.I0(rootView, 12, null, BottomSheetRewardAdsServiceBinding.viewsWithIds);
          LinearLayout linearLayout11 = (LinearLayout) bindings[11];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          ImageView imageView3 = (ImageView) bindings[3];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          LottieAnimationView lottieView8 = (LottieAnimationView) bindings[8];
          CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) bindings[0];
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          TextView textView9 = (TextView) bindings[9];
          TextView textView10 = (TextView) bindings[10];
          BottomSheetRewardAdsServiceBinding binding = new BottomSheetRewardAdsServiceBinding(null, rootView,
              linearLayout11, linearLayout6, coordinatorLayout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for bottom_sheet_reward_ads_service is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMSHEETSELECTICONCUSTOM: {
        if ("layout/bottom_sheet_select_icon_custom_0".equals(tag)) {
          return new BottomSheetSelectIconCustomBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for bottom_sheet_select_icon_custom is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMSHEETVIEWREWARDADS: {
        if ("layout/bottom_sheet_view_reward_ads_0".equals(tag)) {
          // Eleven slots, 0 to 10, with a ConstraintLayout in slot 0. The constructor receives
          // slots 10, 5, 0, 6 and 9, and the last of these is a TextView.
          Object[] bindings = ViewDataBinding.I0(rootView, 11, null, BottomSheetViewRewardAdsBinding.viewsWithIds);
          LinearLayout linearLayout10 = (LinearLayout) bindings[10];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          Guideline guideline1 = (Guideline) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          LottieAnimationView lottieView7 = (LottieAnimationView) bindings[7];
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          TextView textView8 = (TextView) bindings[8];
          TextView textView9 = (TextView) bindings[9];
          BottomSheetViewRewardAdsBinding binding = new BottomSheetViewRewardAdsBinding(null, rootView,
              linearLayout10, linearLayout5, constraintLayout0, linearLayout6, textView9);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for bottom_sheet_view_reward_ads is invalid. Received: "));
      }
      case  LAYOUT_DIALOGADSONBOARDING: {
        if ("layout/dialog_ads_onboarding_0".equals(tag)) {
          return new DialogAdsOnboardingBinding2(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_ads_onboarding is invalid. Received: "));
      }
      case  LAYOUT_DIALOGASKPERMISSIONOVERLAY: {
        if ("layout/dialog_ask_permission_overlay_0".equals(tag)) {
          return new DialogAskPermissionOverlayBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_ask_permission_overlay is invalid. Received: "));
      }
      case  LAYOUT_DIALOGCHANGEPASSWORD: {
        if ("layout/dialog_change_password_0".equals(tag)) {
          // Fourteen slots, 0 to 13. The TextInputEditText slots 8, 6 and 4 and the
          // TextInputLayout slots 7, 5 and 3 each reach the constructor in descending order.
          Object[] bindings = ViewDataBinding.I0(rootView, 14, null, DialogChangePasswordBinding2.viewsWithIds);
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          ImageView imageView13 = (ImageView) bindings[13];
          LinearLayout linearLayout11 = (LinearLayout) bindings[11];
          TextInputEditText inputEditText8 = (TextInputEditText) bindings[8];
          TextInputEditText inputEditText6 = (TextInputEditText) bindings[6];
          TextInputEditText inputEditText4 = (TextInputEditText) bindings[4];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          ScrollView scrollView0 = (ScrollView) bindings[0];
          TextInputLayout inputLayout7 = (TextInputLayout) bindings[7];
          TextInputLayout inputLayout5 = (TextInputLayout) bindings[5];
          TextInputLayout inputLayout3 = (TextInputLayout) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          TextView textView10 = (TextView) bindings[10];
          TextView textView12 = (TextView) bindings[12];
          // Thirteen views go to the constructor. The three TextInputEditText arguments are
          // adjacent and share a type, as do the three TextInputLayout ones, so a swap inside
          // either run compiles without complaint.
          DialogChangePasswordBinding2 binding = new DialogChangePasswordBinding2(null, rootView, linearLayout9,
              imageView13, linearLayout11, inputEditText8, inputEditText6, inputEditText4, linearLayout1,
              scrollView0, inputLayout7, inputLayout5, inputLayout3);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_change_password is invalid. Received: "));
      }
      case  LAYOUT_DIALOGCHANGEPROFILE: {
        if ("layout/dialog_change_profile_0".equals(tag)) {
          // Twelve slots, 0 to 11. The root at slot 0 is a ScrollView and is not passed to the
          // constructor, so its tag is cleared through the array rather than through a binding
          // field.
          Object[] bindings = ViewDataBinding.I0(rootView, 12, null, DialogChangeProfileBinding2.viewsWithIds);
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          ImageView imageView11 = (ImageView) bindings[11];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          EditText editText6 = (EditText) bindings[6];
          FrameLayout frameLayout2 = (FrameLayout) bindings[2];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
          TextView textView5 = (TextView) bindings[5];
          TextView textView8 = (TextView) bindings[8];
          TextView textView10 = (TextView) bindings[10];
          DialogChangeProfileBinding2 binding = new DialogChangeProfileBinding2(null, rootView, linearLayout7,
              imageView11, linearLayout9, editText6, frameLayout2, relativeLayout1, textView5);
          // In every case here, a slot 0 root that is passed to the constructor is cleared through
          // binding.rootLayout; a root left out, like this one, is cleared by a direct cast of
          // slot 0 on the next line. If the layout's root element changes type, that cast throws
          // ClassCastException.
          binding.dirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_change_profile is invalid. Received: "));
      }
      case  LAYOUT_DIALOGCHATSETTING: {
        if ("layout/dialog_chat_setting_0".equals(tag)) {
          // Eight slots, 0 to 7. The RelativeLayout root in slot 0 is handled like the ScrollView
          // root above: it is not passed in, and its tag is cleared by a direct cast of slot 0.
          Object[] bindings = ViewDataBinding.I0(rootView, 8, null, DialogChatSettingBinding.viewsWithIds);
          ImageView imageView2 = (ImageView) bindings[2];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          FrameLayout frameLayout7 = (FrameLayout) bindings[7];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          RecyclerView recyclerView4 = (RecyclerView) bindings[4];
          RecyclerView recyclerView5 = (RecyclerView) bindings[5];
          // The two RecyclerViews, slots 4 and 5, are adjacent arguments of the same type, so
          // their order matters without any compile-time check.
          DialogChatSettingBinding binding = new DialogChatSettingBinding(null, rootView, imageView2, linearLayout6,
              frameLayout7, recyclerView4, recyclerView5);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_chat_setting is invalid. Received: "));
      }
      case  LAYOUT_DIALOGCHOOSEASSISTANT: {
        if ("layout/dialog_choose_assistant_0".equals(tag)) {
          // dialog_choose_assistant takes the one-argument path, so no slots are read for it in
          // this class.
          return new DialogChooseAssistantBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_choose_assistant is invalid. Received: "));
      }
      case  LAYOUT_DIALOGCONNECTINTERNETFAIL: {
        if ("layout/dialog_connect_internet_fail_0".equals(tag)) {
          // Seven slots, 0 to 6. The root ConstraintLayout at slot 0 is passed in, so its tag is
          // cleared through binding.rootLayout.
          Object[] bindings = ViewDataBinding.I0(rootView, 7, null, DialogConnectInternetFailBinding.viewsWithIds);
          ImageView imageView3 = (ImageView) bindings[3];
          ImageView imageView2 = (ImageView) bindings[2];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          TextView textView6 = (TextView) bindings[6];
          DialogConnectInternetFailBinding binding = new DialogConnectInternetFailBinding(null, rootView, imageView3,
              constraintLayout0, constraintLayout1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_connect_internet_fail is invalid. Received: "));
      }
      case  LAYOUT_DIALOGCUSTOMRATEBAR: {
        if ("layout/dialog_custom_ratebar_0".equals(tag)) {
          // Eleven slots, 0 to 10, for the rate-bar dialog. Slot 6 must be a MaterialRatingBar,
          // the only widget of that type read in this mapper.
          Object[] bindings = ViewDataBinding.I0(rootView, 11, null, ReviewDialogBinding.viewsWithIds);
          TextView textView10 = (TextView) bindings[10];
          TextView textView9 = (TextView) bindings[9];
          EditText editText8 = (EditText) bindings[8];
          ImageView imageView2 = (ImageView) bindings[2];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
          MaterialRatingBar ratingBar6 = (MaterialRatingBar) bindings[6];
          TextView textView7 = (TextView) bindings[7];
          TextView textView3 = (TextView) bindings[3];
          TextView textView5 = (TextView) bindings[5];
          // The TextViews from slots 10 and 9 open the argument list, and the ConstraintLayouts
          // from slots 0 and 1 sit side by side. Both pairs are same-typed neighbours whose order
          // the compiler cannot check.
          ReviewDialogBinding binding = new ReviewDialogBinding(null, rootView, textView10, textView9, editText8,
              imageView2, constraintLayout0, constraintLayout1, ratingBar6);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_custom_ratebar is invalid. Received: "));
      }
      case  LAYOUT_DIALOGINSTRUCTCHATPDF: {
        if ("layout/dialog_instruct_chat_pdf_0".equals(tag)) {
          // Nine slots, 0 to 8. Slot 1 holds the EyebrowsVideoView, which is passed to the
          // constructor last.
          Object[] bindings = ViewDataBinding.I0(rootView, 9, null, DialogInstructChatPdfBinding2.viewsWithIds);
          ImageView imageView8 = (ImageView) bindings[8];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          Guideline guideline2 = (Guideline) bindings[2];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          TextView textView4 = (TextView) bindings[4];
          TextView textView6 = (TextView) bindings[6];
          TextView textView3 = (TextView) bindings[3];
          EyebrowsVideoView videoView1 = (EyebrowsVideoView) bindings[1];
          DialogInstructChatPdfBinding2 binding = new DialogInstructChatPdfBinding2(null, rootView, imageView8,
              linearLayout5, linearLayout7, constraintLayout0, videoView1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_instruct_chat_pdf is invalid. Received: "));
      }
      case  LAYOUT_DIALOGINSTRUCTCHATSPICIAL: {
        if ("layout/dialog_instruct_chat_spicial_0".equals(tag)) {
          // The smallest multi-view case here: two slots, the root ConstraintLayout in 0 and a
          // TypeWriterTextView in 1, both handed to the constructor.
          Object[] bindings = ViewDataBinding.I0(rootView, 2, null, DialogInstructChatSpicialBinding.viewsWithIds);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          TypeWriterTextView typeWriterView1 = (TypeWriterTextView) bindings[1];
          DialogInstructChatSpicialBinding binding = new DialogInstructChatSpicialBinding(null, rootView,
              constraintLayout0, typeWriterView1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_instruct_chat_spicial is invalid. Received: "));
      }
      case  LAYOUT_DIALOGINSTRUCTQUICKACTION: {
        if ("layout/dialog_instruct_quick_action_0".equals(tag)) {
          // Nine slots, 0 to 8, laid out like dialog_instruct_chat_pdf, with an EyebrowsVideoView
          // in slot 1 and a Guideline in slot 2, but slot 6 is a MaterialCardView here.
          Object[] bindings = ViewDataBinding.I0(rootView, 9, null, DialogInstructQuickActionBinding2.viewsWithIds);
          MaterialCardView cardView6 = (MaterialCardView) bindings[6];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          Guideline guideline2 = (Guideline) bindings[2];
          ImageView imageView7 = (ImageView) bindings[7];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          TextView textView4 = (TextView) bindings[4];
          TextView textView8 = (TextView) bindings[8];
          TextView textView3 = (TextView) bindings[3];
          EyebrowsVideoView videoView1 = (EyebrowsVideoView) bindings[1];
          DialogInstructQuickActionBinding2 binding = new DialogInstructQuickActionBinding2(null, rootView, cardView6,
              linearLayout5, imageView7, constraintLayout0, textView8, videoView1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_instruct_quick_action is invalid. Received: "));
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          // Four slots, 0 to 3, with a ConstraintLayout root in slot 0 whose tag is cleared by a
          // direct cast after construction.
          Object[] bindings = ViewDataBinding.I0(rootView, 4, null, DialogLoadingBinding2.viewsWithIds);
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          LottieAnimationView lottieView1 = (LottieAnimationView) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          // This constructor takes the root, an int 0 and null. That is a different signature from
          // the other multi-view cases, which each pass null and then the root first.
          DialogLoadingBinding2 binding = new DialogLoadingBinding2(rootView, 0, null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_loading is invalid. Received: "));
      }
      case  LAYOUT_DIALOGREPORTCONTENTGPT: {
        if ("layout/dialog_report_content_gpt_0".equals(tag)) {
          // Seven slots, 0 to 6. Slot 2 is a RadioGroup and slot 3 a RadioButton, and of the two
          // only the group goes to the constructor.
          Object[] bindings = ViewDataBinding.I0(rootView, 7, null, DialogReportContentGptBinding.viewsWithIds);
          TextView textView5 = (TextView) bindings[5];
          TextView textView6 = (TextView) bindings[6];
          EditText editText4 = (EditText) bindings[4];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          RadioGroup radioGroup2 = (RadioGroup) bindings[2];
          RadioButton radioButton3 = (RadioButton) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          DialogReportContentGptBinding binding = new DialogReportContentGptBinding(null, rootView, textView5,
              textView6, editText4, constraintLayout0, radioGroup2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_report_content_gpt is invalid. Received: "));
      }
      case  LAYOUT_DIALOGSETTINGAPP: {
        if ("layout/dialog_setting_app_0".equals(tag)) {
          // Twenty-two slots, 0 to 21. The root at slot 0 is a RelativeLayout that is not passed
          // in, so it is cleared by a direct cast.
          Object[] bindings = ViewDataBinding.I0(rootView, 22, null, DialogSettingAppBinding.viewsWithIds);
          MaterialCardView cardView5 = (MaterialCardView) bindings[5];
          ImageView imageView3 = (ImageView) bindings[3];
          MaterialCardView cardView7 = (MaterialCardView) bindings[7];
          LinearLayout linearLayout8 = (LinearLayout) bindings[8];
          LinearLayout linearLayout10 = (LinearLayout) bindings[10];
          LinearLayout linearLayout19 = (LinearLayout) bindings[19];
          LinearLayout linearLayout12 = (LinearLayout) bindings[12];
          LinearLayout linearLayout14 = (LinearLayout) bindings[14];
          LinearLayout linearLayout16 = (LinearLayout) bindings[16];
          LinearLayout linearLayout13 = (LinearLayout) bindings[13];
          LinearLayout linearLayout15 = (LinearLayout) bindings[15];
          LinearLayout linearLayout17 = (LinearLayout) bindings[17];
          ImageView imageView1 = (ImageView) bindings[1];
          ImageView imageView6 = (ImageView) bindings[6];
          FrameLayout frameLayout21 = (FrameLayout) bindings[21];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          TextView textView11 = (TextView) bindings[11];
          TextView textView9 = (TextView) bindings[9];
          TextView textView20 = (TextView) bindings[20];
          TextView textView18 = (TextView) bindings[18];
          // Fourteen views reach the constructor, including eight LinearLayouts in a row from
          // slots 10, 19, 12, 14, 16, 13, 15 and 17. That order is not numeric, so it must be
          // copied from the constructor's parameters, not sorted.
          DialogSettingAppBinding binding = new DialogSettingAppBinding(null, rootView, imageView3, linearLayout10,
              linearLayout19, linearLayout12, linearLayout14, linearLayout16, linearLayout13, linearLayout15,
              linearLayout17, frameLayout21, linearLayout4, textView11, textView20, textView18);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_setting_app is invalid. Received: "));
      }
      case  LAYOUT_DIALOGSHOWRMSSPEECH: {
        if ("layout/dialog_show_rms_speech_0".equals(tag)) {
          // Four slots, 0 to 3. Slot 2 is the AnimatedRecordingView, passed after the slot 3
          // ImageView.
          Object[] bindings = ViewDataBinding.I0(rootView, 4, null, DialogShowRmsSpeechBinding.viewsWithIds);
          ImageView imageView3 = (ImageView) bindings[3];
          AnimatedRecordingView recordingView2 = (AnimatedRecordingView) bindings[2];
          MaterialCardView cardView1 = (MaterialCardView) bindings[1];
          DialogShowRmsSpeechBinding binding = new DialogShowRmsSpeechBinding(null, rootView, imageView3,
              recordingView2);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_show_rms_speech is invalid. Received: "));
      }
      case  LAYOUT_DIALOGVIEWIMAGE: {
        if ("layout/dialog_view_image_0".equals(tag)) {
          // Five slots, 0 to 4. Slot 1 is a ZoomLayout, and the constructor takes only the two
          // ImageViews, slot 4 before slot 3.
          Object[] bindings = ViewDataBinding.I0(rootView, 5, null, DialogViewImageBinding.viewsWithIds);
          ImageView imageView4 = (ImageView) bindings[4];
          ZoomLayout zoomLayout1 = (ZoomLayout) bindings[1];
          ImageView imageView3 = (ImageView) bindings[3];
          RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
          DialogViewImageBinding binding = new DialogViewImageBinding(null, rootView, imageView4, imageView3);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for dialog_view_image is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHATMAIN: {
        if ("layout/fragment_chat_main_0".equals(tag)) {
          // Forty-eight slots, 0 to 47, the most in this mapper, and the highest index read is
          // bindings[47].
          Object[] bindings = ViewDataBinding.I0(rootView, 48, null, AiAssistantBinding.viewsWithIds);
          ConstraintLayout constraintLayout16 = (ConstraintLayout) bindings[16];
          ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
          ConstraintLayout constraintLayout19 = (ConstraintLayout) bindings[19];
          ConstraintLayout constraintLayout25 = (ConstraintLayout) bindings[25];
          LinearLayout linearLayout29 = (LinearLayout) bindings[29];
          LinearLayout linearLayout33 = (LinearLayout) bindings[33];
          LinearLayout linearLayout37 = (LinearLayout) bindings[37];
          LinearLayout linearLayout41 = (LinearLayout) bindings[41];
          ImageView imageView2 = (ImageView) bindings[2];
          ConstraintLayout constraintLayout22 = (ConstraintLayout) bindings[22];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          Guideline guideline18 = (Guideline) bindings[18];
          Guideline guideline15 = (Guideline) bindings[15];
          Guideline guideline21 = (Guideline) bindings[21];
          Guideline guideline27 = (Guideline) bindings[27];
          Guideline guideline24 = (Guideline) bindings[24];
          ImageView imageView26 = (ImageView) bindings[26];
          ImageView imageView10 = (ImageView) bindings[10];
          ImageView imageView47 = (ImageView) bindings[47];
          ImageView imageView17 = (ImageView) bindings[17];
          ImageView imageView14 = (ImageView) bindings[14];
          ImageView imageView20 = (ImageView) bindings[20];
          ImageView imageView30 = (ImageView) bindings[30];
          ImageView imageView34 = (ImageView) bindings[34];
          ImageView imageView38 = (ImageView) bindings[38];
          ImageView imageView42 = (ImageView) bindings[42];
          ImageView imageView8 = (ImageView) bindings[8];
          ImageView imageView9 = (ImageView) bindings[9];
          ImageView imageView23 = (ImageView) bindings[23];
          FrameLayout frameLayout28 = (FrameLayout) bindings[28];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          ConstraintLayout constraintLayout46 = (ConstraintLayout) bindings[46];
          MaterialCardView cardView7 = (MaterialCardView) bindings[7];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          LottieAnimationView lottieView5 = (LottieAnimationView) bindings[5];
          RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
          RecyclerView recyclerView45 = (RecyclerView) bindings[45];
          TextView textView11 = (TextView) bindings[11];
          TextView textView12 = (TextView) bindings[12];
          TextView textView4 = (TextView) bindings[4];
          TextView textView32 = (TextView) bindings[32];
          TextView textView36 = (TextView) bindings[36];
          TextView textView40 = (TextView) bindings[40];
          TextView textView44 = (TextView) bindings[44];
          TextView textView31 = (TextView) bindings[31];
          TextView textView35 = (TextView) bindings[35];
          TextView textView39 = (TextView) bindings[39];
          TextView textView43 = (TextView) bindings[43];
          // Thirty views reach the constructor. It contains long same-typed runs: four
          // ConstraintLayouts (16, 13, 19, 25), four LinearLayouts (29, 33, 37, 41), four
          // ImageViews (30, 34, 38, 42) and nine closing TextViews. A misordered argument in any
          // of these runs compiles, so the order must match the parameters one for one.
          AiAssistantBinding binding = new AiAssistantBinding(null, rootView, constraintLayout16, constraintLayout13,
              constraintLayout19, constraintLayout25, linearLayout29, linearLayout33, linearLayout37, linearLayout41,
              imageView2, constraintLayout22, imageView30, imageView34, imageView38, imageView42, frameLayout28,
              linearLayout3, constraintLayout46, cardView7, lottieView5, relativeLayout0, recyclerView45, textView4,
              textView32, textView36, textView40, textView44, textView31, textView35, textView39, textView43);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for fragment_chat_main is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTHISTORYGROUPCHAT: {
        if ("layout/fragment_history_group_chat_0".equals(tag)) {
          // Sixteen slots, 0 to 15. Slot 9 is the PullRefreshLayout and slot 10 a
          // NestedScrollView, both passed in, while the ConstraintLayout root at slot 0 is cleared
          // by a direct cast.
          Object[] bindings = ViewDataBinding.I0(rootView, 16, null, GroupChatBinding.viewsWithIds);
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView13 = (ImageView) bindings[13];
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView5 = (ImageView) bindings[5];
          FrameLayout frameLayout15 = (FrameLayout) bindings[15];
          ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
          MaterialCardView cardView3 = (MaterialCardView) bindings[3];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          NestedScrollView nestedScrollView10 = (NestedScrollView) bindings[10];
          PullRefreshLayout refreshLayout9 = (PullRefreshLayout) bindings[9];
          RecyclerView recyclerView11 = (RecyclerView) bindings[11];
          TextView textView7 = (TextView) bindings[7];
          TextView textView14 = (TextView) bindings[14];
          TextView textView8 = (TextView) bindings[8];
          GroupChatBinding binding = new GroupChatBinding(null, rootView, imageView2, frameLayout15,
              constraintLayout12, cardView3, nestedScrollView10, refreshLayout9, recyclerView11);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for fragment_history_group_chat is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          // Eleven slots, 0 to 10. The EditTexts in slots 5 and 6 are passed one after the other,
          // so swapping them would still compile.
          Object[] bindings = ViewDataBinding.I0(rootView, 11, null, FragmentLoginBinding.viewsWithIds);
          ImageView imageView2 = (ImageView) bindings[2];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          TextView textView7 = (TextView) bindings[7];
          LinearLayout linearLayout8 = (LinearLayout) bindings[8];
          AnimatedGradientTextView gradientTextView10 = (AnimatedGradientTextView) bindings[10];
          EditText editText5 = (EditText) bindings[5];
          EditText editText6 = (EditText) bindings[6];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          NestedScrollView nestedScrollView1 = (NestedScrollView) bindings[1];
          FragmentLoginBinding binding = new FragmentLoginBinding(null, rootView, imageView2, linearLayout4,
              linearLayout3, textView7, linearLayout8, gradientTextView10, editText5, editText6, nestedScrollView1);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for fragment_login is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMAINPROMT: {
        if ("layout/fragment_main_promt_0".equals(tag)) {
          // Thirty-six slots, 0 to 35. Slot 33 must be a DragDropSwipeRecyclerView and slot 14 a
          // Switch, since both are cast to those exact types.
          Object[] bindings = ViewDataBinding.I0(rootView, 36, null, FragmentMainPromtBinding.viewsWithIds);
          LottieAnimationView lottieView35 = (LottieAnimationView) bindings[35];
          ConstraintLayout constraintLayout18 = (ConstraintLayout) bindings[18];
          ConstraintLayout constraintLayout15 = (ConstraintLayout) bindings[15];
          ConstraintLayout constraintLayout21 = (ConstraintLayout) bindings[21];
          ConstraintLayout constraintLayout27 = (ConstraintLayout) bindings[27];
          ImageView imageView2 = (ImageView) bindings[2];
          ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
          ConstraintLayout constraintLayout24 = (ConstraintLayout) bindings[24];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          Guideline guideline13 = (Guideline) bindings[13];
          Guideline guideline9 = (Guideline) bindings[9];
          Guideline guideline20 = (Guideline) bindings[20];
          Guideline guideline17 = (Guideline) bindings[17];
          Guideline guideline23 = (Guideline) bindings[23];
          Guideline guideline29 = (Guideline) bindings[29];
          Guideline guideline26 = (Guideline) bindings[26];
          ImageView imageView28 = (ImageView) bindings[28];
          ImageView imageView19 = (ImageView) bindings[19];
          ImageView imageView16 = (ImageView) bindings[16];
          ImageView imageView22 = (ImageView) bindings[22];
          ImageView imageView10 = (ImageView) bindings[10];
          ImageView imageView25 = (ImageView) bindings[25];
          FrameLayout frameLayout30 = (FrameLayout) bindings[30];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          LinearLayout linearLayout32 = (LinearLayout) bindings[32];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          LottieAnimationView lottieView5 = (LottieAnimationView) bindings[5];
          RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
          PullRefreshLayout refreshLayout6 = (PullRefreshLayout) bindings[6];
          RecyclerView recyclerView31 = (RecyclerView) bindings[31];
          DragDropSwipeRecyclerView dragDropRecyclerView33 = (DragDropSwipeRecyclerView) bindings[33];
          RecyclerView recyclerView34 = (RecyclerView) bindings[34];
          Switch switchView14 = (Switch) bindings[14];
          TextView textView11 = (TextView) bindings[11];
          TextView textView12 = (TextView) bindings[12];
          TextView textView4 = (TextView) bindings[4];
          // Eighteen views reach the constructor, including the slot 0 RelativeLayout, which is
          // why the root tag is cleared through binding.rootLayout here.
          FragmentMainPromtBinding binding = new FragmentMainPromtBinding(null, rootView, constraintLayout18,
              constraintLayout15, constraintLayout21, constraintLayout27, imageView2, constraintLayout8,
              constraintLayout24, frameLayout30, linearLayout3, linearLayout32, lottieView5, relativeLayout0,
              refreshLayout6, recyclerView31, dragDropRecyclerView33, recyclerView34, switchView14, textView4);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for fragment_main_promt is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPROMTS: {
        if ("layout/fragment_promts_0".equals(tag)) {
          // Four slots, 0 to 3. The NestedScrollView root in slot 0 is not passed in and is
          // cleared by a direct cast.
          Object[] bindings = ViewDataBinding.I0(rootView, 4, null, FragmentPromtsBinding.viewsWithIds);
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          DragDropSwipeRecyclerView dragDropRecyclerView2 = (DragDropSwipeRecyclerView) bindings[2];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          FragmentPromtsBinding binding = new FragmentPromtsBinding(null, rootView, linearLayout1,
              dragDropRecyclerView2, recyclerView3);
          binding.dirtyFlags = -1L;
          ((NestedScrollView) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for fragment_promts is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          // Fourteen slots, 0 to 13. Five EditTexts go to the constructor as a run in the order
          // 10, 8, 6, 9, 7, not in slot order.
          Object[] bindings = ViewDataBinding.I0(rootView, 14, null, FragmentRegisterBinding.viewsWithIds);
          ImageView imageView3 = (ImageView) bindings[3];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          AnimatedGradientTextView gradientTextView13 = (AnimatedGradientTextView) bindings[13];
          LinearLayout linearLayout11 = (LinearLayout) bindings[11];
          EditText editText10 = (EditText) bindings[10];
          EditText editText8 = (EditText) bindings[8];
          EditText editText6 = (EditText) bindings[6];
          EditText editText9 = (EditText) bindings[9];
          EditText editText7 = (EditText) bindings[7];
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          LinearLayout linearLayout12 = (LinearLayout) bindings[12];
          NestedScrollView nestedScrollView1 = (NestedScrollView) bindings[1];
          FragmentRegisterBinding binding = new FragmentRegisterBinding(null, rootView, imageView3, linearLayout5,
              linearLayout4, gradientTextView13, linearLayout11, editText10, editText8, editText6, editText9,
              editText7, linearLayout2, nestedScrollView1);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for fragment_register is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          // fragment_reset_password is served by LoginBinding and has eight slots, 0 to 7.
          // fragment_login uses FragmentLoginBinding instead, so the two classes are not
          // interchangeable.
          Object[] bindings = ViewDataBinding.I0(rootView, 8, null, LoginBinding.viewsWithIds);
          ImageView imageView3 = (ImageView) bindings[3];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          AnimatedGradientTextView gradientTextView7 = (AnimatedGradientTextView) bindings[7];
          EditText editText4 = (EditText) bindings[4];
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          NestedScrollView nestedScrollView1 = (NestedScrollView) bindings[1];
          LoginBinding binding = new LoginBinding(null, rootView, imageView3, linearLayout5, gradientTextView7,
              editText4, linearLayout2, nestedScrollView1);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for fragment_reset_password is invalid. Received: "));
      }
      case  LAYOUT_GPTCONTENTITEM: {
        if ("layout/gpt_content_item_0".equals(tag)) {
          // Ten slots, 0 to 9. Slot 3 must be a MessageView and slot 6 a HorizontalScrollView, and
          // the constructor takes only the three MaterialCardViews (slots 8, 9, 7) and the slot 4
          // TextView.
          Object[] bindings = ViewDataBinding.I0(rootView, 10, null, ChatItemBinding.viewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          MaterialCardView cardView8 = (MaterialCardView) bindings[8];
          MaterialCardView cardView9 = (MaterialCardView) bindings[9];
          MaterialCardView cardView7 = (MaterialCardView) bindings[7];
          MessageView messageView3 = (MessageView) bindings[3];
          TextView textView5 = (TextView) bindings[5];
          HorizontalScrollView horizontalScrollView6 = (HorizontalScrollView) bindings[6];
          TextView textView4 = (TextView) bindings[4];
          ChatItemBinding binding = new ChatItemBinding(null, rootView, cardView8, cardView9, cardView7, textView4);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for gpt_content_item is invalid. Received: "));
      }
      case  LAYOUT_ITEMCATEPROMTS: {
        if ("layout/item_cate_promts_0".equals(tag)) {
          // Four slots, 0 to 3. The root here is a MaterialCardView in slot 0, passed to the
          // constructor as its third view.
          Object[] bindings = ViewDataBinding.I0(rootView, 4, null, ItemCatePromtsBinding.viewsWithIds);
          ImageView imageView2 = (ImageView) bindings[2];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          MaterialCardView cardView0 = (MaterialCardView) bindings[0];
          TextView textView3 = (TextView) bindings[3];
          ItemCatePromtsBinding binding = new ItemCatePromtsBinding(null, rootView, imageView2, linearLayout1,
              cardView0, textView3);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_cate_promts is invalid. Received: "));
      }
      case  LAYOUT_ITEMGROUPCHAT: {
        if ("layout/item_group_chat_0".equals(tag)) {
          // Four slots, 0 to 3. The slot 0 MaterialCardView root follows the ImageView from slot 3
          // in the argument list.
          Object[] bindings = ViewDataBinding.I0(rootView, 4, null, ItemGroupChatBinding.viewsWithIds);
          ImageView imageView3 = (ImageView) bindings[3];
          MaterialCardView cardView0 = (MaterialCardView) bindings[0];
          TextView textView1 = (TextView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          ItemGroupChatBinding binding = new ItemGroupChatBinding(null, rootView, imageView3, cardView0, textView1,
              textView2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_group_chat is invalid. Received: "));
      }
      case  LAYOUT_ITEMGROUPCHAT2: {
        if ("layout/item_group_chat_2_0".equals(tag)) {
          // Three slots, all passed in: the card root, then the two TextViews, slot 1 before slot
          // 2.
          Object[] bindings = ViewDataBinding.I0(rootView, 3, null, ItemGroupChat2Binding.viewsWithIds);
          MaterialCardView cardView0 = (MaterialCardView) bindings[0];
          TextView textView1 = (TextView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          ItemGroupChat2Binding binding = new ItemGroupChat2Binding(null, rootView, cardView0, textView1, textView2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_group_chat_2 is invalid. Received: "));
      }
      case  LAYOUT_ITEMICONCUSTOM: {
        if ("layout/item_icon_custom_0".equals(tag)) {
          // item_icon_custom maps to PromptCardBinding. It has four slots, 0 to 3, with a
          // ConstraintLayout root at slot 0 and a MaterialCardView at slot 1 that is not passed to
          // the constructor.
          Object[] bindings = ViewDataBinding.I0(rootView, 4, null, PromptCardBinding.viewsWithIds);
          MaterialCardView cardView1 = (MaterialCardView) bindings[1];
          ImageView imageView3 = (ImageView) bindings[3];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          PromptCardBinding binding = new PromptCardBinding(null, rootView, imageView3, constraintLayout2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(rootView);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_icon_custom is invalid. Received: "));
      }
      case  LAYOUT_ITEMINLINENATIVEADFIX: {
        if ("layout/item_inline_native_ad_fix_0".equals(tag)) {
          // The inline native ad layouts with ids 46 to 50 each take the one-argument path, and id
          // 50 is the last case this method handles.
          return new ItemInlineNativeAdFixBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_inline_native_ad_fix is invalid. Received: "));
      }
      case  LAYOUT_ITEMINLINENATIVEADLARGE: {
        if ("layout/item_inline_native_ad_large_0".equals(tag)) {
          return new ItemInlineNativeAdLargeBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_inline_native_ad_large is invalid. Received: "));
      }
      case  LAYOUT_ITEMINLINENATIVEADPROMPT: {
        if ("layout/item_inline_native_ad_prompt_0".equals(tag)) {
          return new ItemInlineNativeAdPromptBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_inline_native_ad_prompt is invalid. Received: "));
      }
      case  LAYOUT_ITEMINLINENATIVEADSMALL: {
        if ("layout/item_inline_native_ad_small_0".equals(tag)) {
          return new ItemInlineNativeAdSmallBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_inline_native_ad_small is invalid. Received: "));
      }
      case  LAYOUT_ITEMINLINENATIVEADS: {
        if ("layout/item_inline_native_ads_0".equals(tag)) {
          return new ItemInlineNativeAdsBinding(rootView);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_inline_native_ads is invalid. Received: "));
      }
    }
    // Reached only for an id without a case here. b never passes one, since it sends only ids 1 to
    // 50 to this method and each of them has a case.
    return null;
  }

  /**
   * Finds the binding for an inflated root view from its R.layout id. An unknown resource id maps
   * to local id 0 and gives null without the tag being read. A known id needs a non-null tag and
   * is routed by its fifty-id block.
   */
  @Override
  public final ViewDataBinding b(int layoutId, View view) {
    // SparseIntArray.get returns 0 for a key that was never put, which is why no local id uses 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A positive value means the resource was registered in the static block; 0 means it was not.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and each case compares it against its own layout path.
      final Object tag = view.getTag();
      // A null tag fails here with RuntimeException before any case is tried, so the case
      // comparisons never see null when reached through this method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are handled in blocks of 50.
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: local id 50 gives (50 - 1) / 50 = 0 and comes here. Id 51 gives 50 / 50
        // = 1 and goes to internalGetViewDataBinding1, and id 65 gives 64 / 50 = 1 as well.
        case 0: {
          return createLayoutBinding(view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown resource id, or for a block number other than 0 or 1. No current id
    // produces such a block, since the largest, 65, gives block 1.
    return null;
  }

  /**
   * Variant that takes an array of views. For a layout found in layoutIds, the first view must
   * have a tag or RuntimeException is thrown; for an empty array or an unregistered layout, no tag
   * is read.
   */
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    final int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // views.length is checked first so that an empty array never reaches views[0]; a null array
      // would still throw NullPointerException on .length.
      if(views.length != 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a layout tag string to its resource id through LayoutIdMap.layoutResourceMap; a tag that
   * is not in the map yields 0.
   */
  @Override
  public final int getLayoutId(String tag) {
      final Integer tmpVal = LayoutIdMap.layoutResourceMap.get(tag);
      // The null test comes before unboxing, because converting a null Integer to int would throw
      // NullPointerException.
      return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the two other mappers named here, with the androidx base adapters one first. A new
   * list and new mapper instances are created on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new gun0912.tedimagepicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Serves local ids 51 to 65, the second block chosen in b. Its cases attach the binding to the
   * root in two ways: some call setRootTag as createLayoutBinding does, others store it with
   * view.setTag(R.id.dataBinding, binding).
   */
  private  ViewDataBinding internalGetViewDataBinding1(View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMINLINENATIVEADS2: {
        // ItemInlineNativeAds2Binding takes the one-argument path, like the other inline native ad
        // layouts in the first block.
        if ("layout/item_inline_native_ads_2_0".equals(tag)) {
          return new ItemInlineNativeAds2Binding(view);
        }
        // As in every case, a tag that does not match throws IllegalArgumentException rather than
        // returning null, so null from this method means only an id without a case.
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_inline_native_ads_2 is invalid. Received: "));
      }
      case  LAYOUT_ITEMPROMTSMAIN: {
        if ("layout/item_promts_main_0".equals(tag)) {
          // Ten slots, 0 to 9. Slot 1 is read as a plain View, so any widget type stored there
          // passes the cast.
          Object[] bindings = ViewDataBinding.I0(view, 10, null, ItemPromtsMainBinding.viewsWithIds);
          MaterialCardView cardView2 = (MaterialCardView) bindings[2];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          ImageView imageView3 = (ImageView) bindings[3];
          ImageView imageView8 = (ImageView) bindings[8];
          ImageView imageView9 = (ImageView) bindings[9];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          TextView textView6 = (TextView) bindings[6];
          TextView textView7 = (TextView) bindings[7];
          View childView1 = (View) bindings[1];
          ItemPromtsMainBinding binding = new ItemPromtsMainBinding(null, view, cardView2, imageView3, imageView8,
              imageView9, constraintLayout0, textView6, textView7, childView1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          // View.setTag(int, Object) stores the binding under the R.id.dataBinding key, apart from
          // the plain tag cleared just above, so the two calls do not overwrite each other.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_promts_main is invalid. Received: "));
      }
      case  LAYOUT_ITEMQUICKPROMPTRESULT: {
        if ("layout/item_quick_prompt_result_0".equals(tag)) {
          // Three slots, 0 to 2. The LinearLayout root in slot 0 is passed to the constructor
          // first.
          Object[] bindings = ViewDataBinding.I0(view, 3, null, ItemQuickPromptResultBinding.viewsWithIds);
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          ItemQuickPromptResultBinding binding = new ItemQuickPromptResultBinding(null, view, linearLayout0,
              imageView1, textView2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          // Same keyed-tag step as item_promts_main: the binding is stored on the view passed into
          // this method.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_quick_prompt_result is invalid. Received: "));
      }
      case  LAYOUT_ITEMSELECTLANGUAGE: {
        if ("layout/item_select_language_0".equals(tag)) {
          // Five slots, 0 to 4. The ConstraintLayout root at slot 0 is not passed in and is
          // cleared by a direct cast, and setRootTag is used instead of the keyed tag.
          Object[] bindings = ViewDataBinding.I0(view, 5, null, ItemSelectLanguageBinding.viewsWithIds);
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          ItemSelectLanguageBinding binding = new ItemSelectLanguageBinding(null, view, linearLayout1, imageView4,
              imageView2, textView3);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_select_language is invalid. Received: "));
      }
      case  LAYOUT_ITEMSETTINGCHAT: {
        if ("layout/item_setting_chat_0".equals(tag)) {
          // Three slots. The MaterialCardView root from slot 0 sits between the slot 1
          // LinearLayout and the slot 2 TextView in the argument list.
          Object[] bindings = ViewDataBinding.I0(view, 3, null, ItemSettingChatBinding.viewsWithIds);
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          MaterialCardView cardView0 = (MaterialCardView) bindings[0];
          TextView textView2 = (TextView) bindings[2];
          ItemSettingChatBinding binding = new ItemSettingChatBinding(null, view, linearLayout1, cardView0,
              textView2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_setting_chat is invalid. Received: "));
      }
      case  LAYOUT_ITEMTYPINGGUIDECHAT: {
        if ("layout/item_typing_guide_chat_0".equals(tag)) {
          // Three slots, 0 to 2. Only the slot 2 TextView is passed to the constructor, and the
          // slot 0 root is cleared by a direct cast.
          Object[] bindings = ViewDataBinding.I0(view, 3, null, ItemTypingGuideChatBinding.viewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          ItemTypingGuideChatBinding binding = new ItemTypingGuideChatBinding(null, view, textView2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for item_typing_guide_chat is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTSHIMMERLOADADSNATIVEBANNER: {
        if ("layout/layout_shimmer_load_ads_native_banner_0".equals(tag)) {
          // The shimmer placeholder layouts with ids 57, 59 and 60 use one-argument constructors,
          // and id 58 does the same through ShimmerBinding.
          return new LayoutShimmerLoadAdsNativeBannerBinding(view);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for layout_shimmer_load_ads_native_banner is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTSHIMMERLOADADSNATIVEFIX: {
        if ("layout/layout_shimmer_load_ads_native_fix_0".equals(tag)) {
          // layout_shimmer_load_ads_native_fix is served by ShimmerBinding, whose name does not
          // follow the layout's name.
          return new ShimmerBinding(view);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for layout_shimmer_load_ads_native_fix is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTSHIMMERLOADADSNATIVELARGE: {
        if ("layout/layout_shimmer_load_ads_native_large_0".equals(tag)) {
          return new LayoutShimmerLoadAdsNativeLargeBinding(view);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for layout_shimmer_load_ads_native_large is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTSHIMMERLOADADSNATIVESMALL: {
        if ("layout/layout_shimmer_load_ads_native_small_0".equals(tag)) {
          return new LayoutShimmerLoadAdsNativeSmallBinding(view);
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for layout_shimmer_load_ads_native_small is invalid. Received: "));
      }
      case  LAYOUT_POPUPMENUGROUPCHAT: {
        if ("layout/popup_menu_group_chat_0".equals(tag)) {
          // Eight slots, 0 to 7. The constructor takes only the FrameLayout root from slot 0, and
          // that root's tag is then cleared through rootLayout.
          Object[] bindings = ViewDataBinding.I0(view, 8, null, PopupMenuGroupChatBinding.viewsWithIds);
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          ImageView imageView4 = (ImageView) bindings[4];
          MaterialCardView cardView1 = (MaterialCardView) bindings[1];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          PopupMenuGroupChatBinding binding = new PopupMenuGroupChatBinding(null, view, frameLayout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for popup_menu_group_chat is invalid. Received: "));
      }
      case  LAYOUT_POPUPMENUPROMT: {
        if ("layout/popup_menu_promt_0".equals(tag)) {
          // Ten slots, 0 to 9, with the same constructor shape as popup_menu_group_chat: only the
          // FrameLayout root from slot 0 is passed.
          Object[] bindings = ViewDataBinding.I0(view, 10, null, PopupMenuPromtBinding.viewsWithIds);
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          LinearLayout linearLayout8 = (LinearLayout) bindings[8];
          MaterialCardView cardView1 = (MaterialCardView) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          PopupMenuPromtBinding binding = new PopupMenuPromtBinding(null, view, frameLayout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for popup_menu_promt is invalid. Received: "));
      }
      case  LAYOUT_SHIMERTOPLAYOUTRECYCLERNATIVE: {
        if ("layout/shimer_top_layout_recycler_native_0".equals(tag)) {
          // Six slots, 0 to 5. Slots 1 to 5 are read as plain Views and passed in the order 5, 2,
          // 1, 4, 3. Every argument has the same type, so only this listed order ties each view to
          // its parameter.
          Object[] bindings = ViewDataBinding.I0(view, 6, null, ShimerTopLayoutRecyclerNativeBinding.viewsWithIds);
          View childView5 = (View) bindings[5];
          View childView2 = (View) bindings[2];
          View childView1 = (View) bindings[1];
          View childView4 = (View) bindings[4];
          View childView3 = (View) bindings[3];
          ShimerTopLayoutRecyclerNativeBinding binding = new ShimerTopLayoutRecyclerNativeBinding(null, view,
              childView5, childView2, childView1, childView4, childView3);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for shimer_top_layout_recycler_native is invalid. Received: "));
      }
      case  LAYOUT_SHIMMERONBOARDING: {
        if ("layout/shimmer_onboarding_0".equals(tag)) {
          // Eight slots, 0 to 7. Six plain Views are passed in the order 6, 7, 5, 4, 3, 1, while
          // the ConstraintLayout in slot 2 is cast but not passed.
          Object[] bindings = ViewDataBinding.I0(view, 8, null, ShimmerOnboardingBinding.viewsWithIds);
          View childView6 = (View) bindings[6];
          View childView7 = (View) bindings[7];
          View childView5 = (View) bindings[5];
          View childView4 = (View) bindings[4];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          View childView3 = (View) bindings[3];
          View childView1 = (View) bindings[1];
          ShimmerOnboardingBinding binding = new ShimmerOnboardingBinding(null, view, childView6, childView7,
              childView5, childView4, childView3, childView1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for shimmer_onboarding is invalid. Received: "));
      }
      case  LAYOUT_USERCONTENTITEM: {
        if ("layout/user_content_item_0".equals(tag)) {
          // Twelve slots, 0 to 11. Slot 7 must be a CircularProgressIndicator and slot 1 a
          // MessageView, and the root ConstraintLayout at slot 0 is cleared by a direct cast.
          Object[] bindings = ViewDataBinding.I0(view, 12, null, UserContentItemBinding.viewsWithIds);
          MaterialCardView cardView11 = (MaterialCardView) bindings[11];
          MaterialCardView cardView5 = (MaterialCardView) bindings[5];
          MessageView messageView1 = (MessageView) bindings[1];
          TextView textView9 = (TextView) bindings[9];
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView6 = (ImageView) bindings[6];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          HorizontalScrollView horizontalScrollView10 = (HorizontalScrollView) bindings[10];
          MaterialCardView cardView3 = (MaterialCardView) bindings[3];
          CircularProgressIndicator progressIndicator7 = (CircularProgressIndicator) bindings[7];
          TextView textView8 = (TextView) bindings[8];
          // Three MaterialCardViews are passed, slots 11 and 5 first and slot 3 later, so their
          // places in the list, not their slot numbers, decide the pairing.
          UserContentItemBinding binding = new UserContentItemBinding(null, view, cardView11, cardView5, imageView4,
              imageView6, constraintLayout2, horizontalScrollView10, cardView3, textView8);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(HashUtils2.concat(tag, "The tag for user_content_item is invalid. Received: "));
      }
    }
    // Returns null for an id outside 51 to 65. b sends only ids in that range here, and each of
    // them has a case.
    return null;
  }
}
