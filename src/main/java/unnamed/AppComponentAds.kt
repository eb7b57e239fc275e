package unnamed

/** The one native/banner loader; screens name it frameAdsLoader or adsLoader. */
private val sharedFrameAdsLoader by lazy { FrameAdsLoader() }
val AppComponent.frameAdsLoader: FrameAdsLoader get() = sharedFrameAdsLoader
val AppComponent.adsLoader: FrameAdsLoader get() = sharedFrameAdsLoader
fun AppComponent.adsLoader(): FrameAdsLoader = sharedFrameAdsLoader

/** The one interstitial manager; screens reach it as adsManager() or interstitialLoader.value. */
private val sharedAdsManager by lazy { AdsManager() }
fun AppComponent.adsManager(): AdsManager = sharedAdsManager
val AppComponent.interstitialLoader: Lazy<AdsManager> get() = lazyOf(sharedAdsManager)

/** The banner loader and the native ad holder that FrameAdsLoader reaches through the component. */
private val sharedBannerHolder by lazy { BannerAdHolder() }
private val sharedNativeAdManager by lazy { AdmobNativeAdManager() }
val AppComponent.adViewHolder: Lazy<BannerAdHolder> get() = lazyOf(sharedBannerHolder)
val AppComponent.nativeAdManager: Lazy<AdmobNativeAdManager> get() = lazyOf(sharedNativeAdManager)

/** The shared rewarded-ad helper, created on first use. */
private val sharedRewardAds = lazy { RewardAdsUtils() }
val AppComponent.rewardAds: Lazy<RewardAdsUtils> get() = sharedRewardAds

/** The app-open ad manager, made with the application the first time a screen asks for it. */
private val sharedAppOpen by lazy { AppOpenAdManager(com.talsania.aiassistant.AIAnywhereApplication.instance) }
val com.talsania.aiassistant.AIAnywhereApplication.appOpen: AppOpenAdManager get() = sharedAppOpen

/** The interstitial shown on leaving a screen (AddPromptAction, EditProfileAction). */
private val sharedInterstitialManager by lazy { InterstitialAdManager() }
fun AppComponent.backPressHandler(): InterstitialAdManager = sharedInterstitialManager

/** Shows the interstitial when [show] allows it; [listener] hears how it ends. */
fun InterstitialAdManager.handle(activity: android.app.Activity, show: Boolean, listener: AdListener2) =
    showAd(activity, show, listener)
