/*
 * Routes callbacks from many listener interfaces to one shared object, `target`, which is set by
 * whichever constructor runs, and each callback casts it to the type it needs. Because of this,
 * the constructor used must match the callbacks that will fire. The companion object creates the
 * tables, indexes and master row of a work-scheduling database, and checks an existing database
 * against that same layout. The instance methods parse settings JSON, forward menu and ad events,
 * encode UPC-A barcodes through a wrapped encoder, handle image-picker selections, pick a fallback
 * model file, fill premium price views, and back off token refreshes.
 */
package unnamed

import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.drawerlayout.widget.DrawerLayout
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.common.internal.GmsLogger
import com.google.android.gms.common.logging.Logger
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import gun0912.tedimagepicker.TedImagePickerActivity
import org.json.JSONException
import org.json.JSONObject
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.Arrays

/**
 * One instance serves whichever listener role its `target` suits. A callback that does not fit the
 * current `target` fails at its cast, so only the roles that match the constructor are wired up.
 */
class MultiCallback : PAGNativeAdInteractionListener, ItemSelectListener, CloseListener, ProductDetailsListener,
    BarcodeEncoder, AdLoadListener, androidx.appcompat.view.menu.MenuBuilder.Callback, ErrorListener, OnFailureListener, Continuation<Void, Void> {

    @JvmField
    var target: Any? = null

    /**
     * The number only chooses what `target` becomes. For example, 11 gives an
     * EanUpcBarcodeEncoder(0), which is what encodeWithFormat delegates to. Any other value, such
     * as 0 or 12, gives a CacheHolder(16).
     */
    constructor(i:Int){
        target = when (i) {
            11 -> EanUpcBarcodeEncoder(0)
            else -> CacheHolder(16)
        }
    }

    /**
     * The helper is built without a view, and the controller passed in is stored on it afterwards.
     */
    constructor(c : WindowInsetsController){
        val helper = WindowInsetsHelper(null)
        helper.insetsController = c
        target = helper
    }

    /**
     * Leaves `target` null, so it must be assigned before any callback that casts it runs.
     */
    constructor()

    /**
     * Stores the argument as it is, with no type check. The first callback that runs decides which
     * cast it must pass.
     */
    constructor(any: Any?){
        target = any
    }

    /**
     * WindowInsetsController exists only from API 30, so older devices get LegacyInsetsHelper. On
     * API 30 and above, the view is passed to the helper's constructor and is also assigned to its
     * `view` field.
     */
    constructor(view: View) {
        if (Build.VERSION.SDK_INT >= 30) {
            val helper = WindowInsetsHelper(view)
            helper.view = view
            target = helper
        } else {
            target = LegacyInsetsHelper(view)
        }
    }

    companion object{

        /**
         * Every statement uses IF NOT EXISTS, so running this against a database that already has
         * these objects leaves them unchanged. Dependency is declared before WorkSpec, which
         * SQLite accepts because foreign-key targets are checked only when rows change. Every
         * foreign key points at WorkSpec.id and cascades on update and delete. Removing a WorkSpec
         * row therefore also removes its Dependency, WorkTag, SystemIdInfo, WorkName and
         * WorkProgress rows.
         */
        @JvmStatic
        fun createTables(db: SqlDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
            // INSERT OR REPLACE on the fixed id 42 keeps a single row in the master table. Calling
            // this again overwrites the stored identity hash instead of adding a second row.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
        }

        /**
         * Checks seven tables in the order createTables declares them. For each one, it builds the
         * expected TableInfo and compares it with TableInfo.read on the live database. It returns
         * at the first mismatch, with both descriptions in the message, so later tables go
         * unchecked. It returns (true, null) only if all seven match. Any change to createTables
         * must be mirrored here, or validation will fail.
         */
        @JvmStatic
        fun validateSchema(db: SqlDatabase): ValidationResult {
            val hashMap = HashMap<String, ColumnInfo>(2)
            // Compared with createTables, the leading number matches the column's place in the
            // PRIMARY KEY clause (1 and 2 for the composite key, 0 for columns outside the key),
            // and the last flag matches NOT NULL.
            hashMap["work_spec_id"] = ColumnInfo(1, "work_spec_id", "TEXT",1,null,true)
            hashMap["prerequisite_id"] = ColumnInfo(2, "prerequisite_id", "TEXT",1,null,true)
            val hashSet = HashSet<ForeignKeyInfo>(2)
            hashSet.add(ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            hashSet.add(ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("prerequisite_id")), Arrays.asList(*arrayOf("id"))))
            val hashSet2 = HashSet<IndexInfo>(2)
            hashSet2.add(IndexInfo("index_Dependency_work_spec_id", Arrays.asList(*arrayOf("work_spec_id")), false))
            hashSet2.add(IndexInfo("index_Dependency_prerequisite_id", Arrays.asList(*arrayOf("prerequisite_id")), false))
            val dependency = TableInfo("Dependency", hashMap, hashSet, hashSet2)
            val dependencyExisting = TableInfo.read(db, "Dependency")
            // The check relies on TableInfo equality, so a difference in a column, foreign key or
            // index causes a mismatch. The message names the table and its model class.
            if (dependency != dependencyExisting) {
                return ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n$dependency\n Found:\n$dependencyExisting")
            }
            // Twenty-five columns, one for each column in the CREATE TABLE for WorkSpec. Only
            // input_merger_class_name, required_network_type and content_uri_triggers carry false
            // as the last flag, matching the three columns declared without NOT NULL.
            val hashMap2 = HashMap<String, ColumnInfo>(25)
            hashMap2["id"] = ColumnInfo(1, "id", "TEXT",1,null,true)
            hashMap2["state"] = ColumnInfo(0, "state", "INTEGER",1,null,true)
            hashMap2["worker_class_name"] = ColumnInfo(0, "worker_class_name", "TEXT",1,null,true)
            hashMap2["input_merger_class_name"] = ColumnInfo(0, "input_merger_class_name", "TEXT",1,null,false)
            hashMap2["input"] = ColumnInfo(0, "input", "BLOB",1,null,true)
            hashMap2["output"] = ColumnInfo(0, "output", "BLOB",1,null,true)
            hashMap2["initial_delay"] = ColumnInfo(0, "initial_delay", "INTEGER",1,null,true)
            hashMap2["interval_duration"] = ColumnInfo(0, "interval_duration", "INTEGER",1,null,true)
            hashMap2["flex_duration"] = ColumnInfo(0, "flex_duration", "INTEGER",1,null,true)
            hashMap2["run_attempt_count"] = ColumnInfo(0, "run_attempt_count", "INTEGER",1,null,true)
            hashMap2["backoff_policy"] = ColumnInfo(0, "backoff_policy", "INTEGER",1,null,true)
            hashMap2["backoff_delay_duration"] = ColumnInfo(0, "backoff_delay_duration", "INTEGER",1,null,true)
            hashMap2["period_start_time"] = ColumnInfo(0, "period_start_time", "INTEGER",1,null,true)
            hashMap2["minimum_retention_duration"] = ColumnInfo(0, "minimum_retention_duration", "INTEGER",1,null,true)
            hashMap2["schedule_requested_at"] = ColumnInfo(0, "schedule_requested_at", "INTEGER",1,null,true)
            hashMap2["run_in_foreground"] = ColumnInfo(0, "run_in_foreground", "INTEGER",1,null,true)
            hashMap2["out_of_quota_policy"] = ColumnInfo(0, "out_of_quota_policy", "INTEGER",1,null,true)
            hashMap2["required_network_type"] = ColumnInfo(0, "required_network_type", "INTEGER",1,null,false)
            hashMap2["requires_charging"] = ColumnInfo(0, "requires_charging", "INTEGER",1,null,true)
            hashMap2["requires_device_idle"] = ColumnInfo(0, "requires_device_idle", "INTEGER",1,null,true)
            hashMap2["requires_battery_not_low"] = ColumnInfo(0, "requires_battery_not_low", "INTEGER",1,null,true)
            hashMap2["requires_storage_not_low"] = ColumnInfo(0, "requires_storage_not_low", "INTEGER",1,null,true)
            hashMap2["trigger_content_update_delay"] = ColumnInfo(0, "trigger_content_update_delay", "INTEGER",1,null,true)
            hashMap2["trigger_max_content_delay"] = ColumnInfo(0, "trigger_max_content_delay", "INTEGER",1,null,true)
            hashMap2["content_uri_triggers"] = ColumnInfo(0, "content_uri_triggers", "BLOB",1,null,false)
            // WorkSpec declares no foreign keys, so an empty set is what the live table must
            // match.
            val hashSet3 = HashSet<ForeignKeyInfo>(0)
            val hashSet4 = HashSet<IndexInfo>(2)
            hashSet4.add(IndexInfo("index_WorkSpec_schedule_requested_at", Arrays.asList(*arrayOf("schedule_requested_at")), false))
            hashSet4.add(IndexInfo("index_WorkSpec_period_start_time", Arrays.asList(*arrayOf("period_start_time")), false))
            val workSpec = TableInfo("WorkSpec", hashMap2, hashSet3, hashSet4)
            val workSpecExisting = TableInfo.read(db, "WorkSpec")
            if (workSpec != workSpecExisting) {
                return ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n$workSpec\n Found:\n$workSpecExisting")
            }
            val hashMap3 = HashMap<String, ColumnInfo>(2)
            hashMap3["tag"] = ColumnInfo(1, "tag", "TEXT",1,null,true)
            hashMap3["work_spec_id"] = ColumnInfo(2, "work_spec_id", "TEXT",1,null,true)
            val hashSet5 = HashSet<ForeignKeyInfo>(1)
            hashSet5.add(ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            val hashSet6 = HashSet<IndexInfo>(1)
            hashSet6.add(IndexInfo("index_WorkTag_work_spec_id", Arrays.asList(*arrayOf("work_spec_id")), false))
            val workTag = TableInfo("WorkTag", hashMap3, hashSet5, hashSet6)
            val workTagExisting = TableInfo.read(db, "WorkTag")
            if (workTag != workTagExisting) {
                return ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n$workTag\n Found:\n$workTagExisting")
            }
            val hashMap4 = HashMap<String, ColumnInfo>(2)
            hashMap4["work_spec_id"] = ColumnInfo(1, "work_spec_id", "TEXT",1,null,true)
            hashMap4["system_id"] = ColumnInfo(0, "system_id", "INTEGER",1,null,true)
            val hashSet7 = HashSet<ForeignKeyInfo>(1)
            hashSet7.add(ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            // SystemIdInfo has no index, so the live table must also have none for equality to
            // hold.
            val hashSet8 = HashSet<IndexInfo>(0)
            val systemIdInfo = TableInfo("SystemIdInfo", hashMap4, hashSet7, hashSet8)
            val systemIdInfoExisting = TableInfo.read(db, "SystemIdInfo")
            if (systemIdInfo != systemIdInfoExisting) {
                return ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n$systemIdInfo\n Found:\n$systemIdInfoExisting")
            }
            val hashMap5 = HashMap<String, ColumnInfo>(2)
            hashMap5["name"] = ColumnInfo(1, "name", "TEXT",1,null,true)
            hashMap5["work_spec_id"] = ColumnInfo(2, "work_spec_id", "TEXT",1,null,true)
            val hashSet9 = HashSet<ForeignKeyInfo>(1)
            hashSet9.add(ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            val hashSet10 = HashSet<IndexInfo>(1)
            hashSet10.add(IndexInfo("index_WorkName_work_spec_id", Arrays.asList(*arrayOf("work_spec_id")), false))
            val workName = TableInfo("WorkName", hashMap5, hashSet9, hashSet10)
            val workNameExisting = TableInfo.read(db, "WorkName")
            if (workName != workNameExisting) {
                return ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n$workName\n Found:\n$workNameExisting")
            }
            val hashMap6 = HashMap<String, ColumnInfo>(2)
            hashMap6["work_spec_id"] = ColumnInfo(1, "work_spec_id", "TEXT",1,null,true)
            hashMap6["progress"] = ColumnInfo(0, "progress", "BLOB",1,null,true)
            val hashSet11 = HashSet<ForeignKeyInfo>(1)
            hashSet11.add(ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            val hashSet12 = HashSet<IndexInfo>(0)
            val workProgress = TableInfo("WorkProgress", hashMap6, hashSet11, hashSet12)
            val workProgressExisting = TableInfo.read(db, "WorkProgress")
            if (workProgress != workProgressExisting) {
                return ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n$workProgress\n Found:\n$workProgressExisting")
            }
            // Preference is the last table checked. It has no foreign keys or indexes, and
            // long_value is the only nullable column.
            val hashMap7 = HashMap<String, ColumnInfo>(2)
            hashMap7["key"] = ColumnInfo(1, "key", "TEXT",1,null,true)
            hashMap7["long_value"] = ColumnInfo(0, "long_value", "INTEGER",1,null,false)
            val hashSet13 = HashSet<ForeignKeyInfo>(0)
            val hashSet14 = HashSet<IndexInfo>(0)
            val preference = TableInfo("Preference", hashMap7, hashSet13, hashSet14)
            val preferenceExisting = TableInfo.read(db, "Preference")
            // This point is reached only after the six earlier tables have matched, so a match
            // here means the whole schema is valid.
            return if (preference != preferenceExisting) {
                ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n$preference\n Found:\n$preferenceExisting")
            } else ValidationResult(true, null)

        }

    }

    /**
     * getInt throws JSONException when settings_version is missing or is not a number, and the
     * exception passes to the caller. Version 3 selects SettingsV3Transform. Any other version,
     * for example 2 or 4, logs an error and falls back to DefaultSettingsTransform(16). Either
     * transform then builds the result from `target` and the same JSON.
     */
    @Throws(JSONException::class)
    fun parseSettingsJson(json: JSONObject): SettingsData {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.", null
            )
            transform = DefaultSettingsTransform(16)
        } else {
            transform = SettingsV3Transform(0)
        }
        return transform.buildFromJson(target as SettingsV3Transform, json)
    }

    /**
     * Returning false reports that the item was not handled here.
     */
    override fun onMenuItemSelected(menuBuilder: MenuBuilder, menuItem: MenuItem): Boolean {
        return false
    }

    /**
     * `target` must hold the window callback and a toolbar. If the overflow menu is showing, the
     * panel is reported closed and nothing else happens. Otherwise onPreparePanel is asked first,
     * and the panel is reported opened only if it returns true. Opening and closing both use
     * feature id 108, so the window callback sees them as the same panel.
     */
    override fun onMenuModeChange(menuBuilder: MenuBuilder) {
        val holder = target as ToolbarCallbackHolder
        val callback: Window.Callback = holder.callback
        if (holder.toolbarHolder.toolbar.isOverflowMenuShowing) {
            callback.onPanelClosed(108, menuBuilder)
            return
        }
        if (callback.onPreparePanel(0, null, menuBuilder)) {
            callback.onMenuOpened(108, menuBuilder)
        }
    }

    /**
     * Only format 15 is accepted, and any other format raises IllegalArgumentException naming that
     * format. A leading 0 is added and the work is handed to the wrapped encoder as format 8, with
     * hints passed on unchanged. For example, "036000291452" becomes "0036000291452".
     */
    override fun encodeWithFormat(
        content: String,
        format: Int,
        hints: EnumMap<*, *>
    ): BitGrid {
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got "+BarcodeFormats.nameOf(format))
        }
        return (target as BarcodeEncoder).encodeWithFormat("0$content", 8, hints)
    }

    /**
     * `data` must be an Album, or the cast throws before anything else runs. The position is
     * passed to the activity's k. The drawer is then closed from the START edge before the
     * binding's drawer flag is set to false.
     */
    override fun onImageSelected(position: Int, data: Any?) {
        data as Album
        val activity = target as TedImagePickerActivity
        TedImagePickerActivity.k(activity,position)
        val binding = activity.c
        val layout: DrawerLayout = binding.drawerLayout
        layout.closeDrawer(androidx.core.view.GravityCompat.START)
        activity.c.setDrawerOpen(false)
    }

    /**
     * Runs as a continuation after a download task. A successful task returns its result directly.
     * On failure, the newly downloaded file is tried first. If loadedFile() is null, the
     * TranslateException with code 13 is caught by this same try, which falls back to the existing
     * file. Only when no existing file is present does code 13 escape to the caller. Null is
     * returned when either file is usable.
     */
    @Throws(TranslateException::class)
    override fun then(task: Task<Void>): Void? {
        val store = (target as ModelLoader).modelStore
        val gmsLogger: GmsLogger = ModelLoader.gmsLogger
        if (task.isSuccessful) {
            return task.result
        }
        try {
            gmsLogger.d("TranslateModelLoader", "Try to load newly downloaded model file.")
            if (store.loadedFile() == null) {
                throw TranslateException("Newly downloaded model file could not be loaded.", 13)
            }
        } catch (e: TranslateException) {
            gmsLogger.d("TranslateModelLoader", "Loading existing model file.")
            if (!store.hasExistingFile()) {
                ModelLoader.gmsLogger.d("TranslateModelLoader", "No existing model file")
                throw TranslateException("No existing model file", 13)
            }
        }
        return null
    }

    /**
     * Keeps only the elements that are ProductInfo, silently dropping any others, and copies them
     * into a new mutable list.
     */
    override fun onProductDetails(details: List<*>) = onProductDetailsResponse(details.filterIsInstance<ProductInfo>().toMutableList())

    /**
     * `target` must be the premium screen. Its plans list is fully replaced by the new details, so
     * stale plans do not remain. Each subscription price is written inside its own try, so one bad
     * product is logged and the rest still fill in. The plan controls are enabled and wired only
     * after the loop, so they stay disabled until prices have arrived.
     */
    fun onProductDetailsResponse(productDetails: MutableList<ProductInfo>) {
        val activity = target as PremiumActivity
        activity.plans.clear()
        activity.plans.addAll(productDetails)
        for (product in productDetails) {
                val productType = product.productType
                val productTitle = product.productId
                val planDetailsList = product.pricingPhases as List<PricingPhase>
                if (productType == PurchaseType.inapp) {
                    if (productTitle=="inapp_product_id_1"){
                    } else if (productTitle=="inapp_product_id_2"){
                    }
                }
                else{
                    // For these plans, the first pricing phase supplies the price shown. An empty
                    // phase list throws an index error, which the catch logs, and the price text
                    // is left unchanged.
                    if (productTitle=="com.talsania.aianywhere.yearly"){
                        try {
                            val binding = activity.getBinding() as ActivityPremiumBinding
                            binding.priceYearly.text=planDetailsList[0].formattedPrice
                        } catch (e :Exception){
                            e.printStackTrace()
                        }
                    } else if (productTitle=="com.talsania.aianywhere.monthly"){
                        try {
                            val binding = activity.getBinding() as ActivityPremiumBinding
                            binding.priceMonthly.text=planDetailsList[0].formattedPrice
                        } catch (e :Exception){
                            e.printStackTrace()
                        }
                    } else if (productTitle=="com.talsania.aianywhere.weekly"){
                        // Takes the first FREE phase and the first ORIGINAL phase, each found by
                        // its own scan, so the order of phases within each type decides which is
                        // used.
                        var offer : PricingPhase? = null
                        var orig : PricingPhase? = null
                        for (item in  planDetailsList) {
                            if (item.offerType==OfferType.FREE){
                                offer=item;
                                break
                            }
                        }
                        for (item in  planDetailsList) {
                            if (item.offerType==OfferType.ORIGINAL){
                                orig=item;
                                break
                            }
                        }
                        try {
                            val binding = activity.getBinding() as ActivityPremiumBinding
                            // With a free offer, the trial price shows the offer and the
                            // after-trial line shows the original weekly price. Without one, the
                            // after-trial line is hidden and the original price, if there is one,
                            // fills the trial price view.
                            if (offer!=null){
                                binding.priceWeekPlanTrial.show()
                                binding.tvAfterTrial.show()
                                binding.priceWeekPlanTrial.text=offer.formattedPrice
                                binding.tvAfterTrial.text="Then, ${orig!!.formattedPrice}/week"
                            }
                            else{
                                binding.priceWeekPlanTrial.show()
                                binding.tvAfterTrial.hide()
                                if (orig!=null){
                                    binding.priceWeekPlanTrial.text=orig.formattedPrice
                                }
                            }
                        } catch (e :Exception){
                            e.printStackTrace()
                        }
                    } else if (productTitle=="com.talsania.aianywhere.weeklysale"){
                        try {
                            val binding = activity.getBinding() as ActivityPremiumBinding
                            binding.priceWeeklySale.text=planDetailsList[0].formattedPrice
                        } catch (e :Exception){
                            e.printStackTrace()
                        }
                    }
                }
        }
        // This is the binding that the listeners below capture, and it is fetched outside any try.
        // Controls are enabled before their listeners are attached, all within the same call.
        val binding = activity.getBinding() as ActivityPremiumBinding

        binding.pKWeekPlanTrial.isEnabled=true
        binding.pKWeekPlanNoTrial.isEnabled=true
        binding.pkMonthPlan.isEnabled=true
        binding.pkYearly.isEnabled=true
        binding.switchFreeTriall.isEnabled=true

        binding.trialSwitch.isEnabled=true
        binding.btnBuy.isEnabled=true

        binding.switchFreeTriall.setOnClickListener { DispatchFunction4(binding,27).invoke() }
        binding.trialSwitch.setOnCheckedChangeListener(SwitchListener(binding, activity))

        // Each card passes its own index to PlanClickListener: 0 for the week with trial, 1 for
        // the week without trial, 2 for the month and 3 for the year. This lets one listener type
        // tell the plans apart.
        binding.pKWeekPlanTrial.setOnClickListener { PlanClickListener(binding, activity, 0).invoke() }
        binding.pKWeekPlanNoTrial.setOnClickListener { PlanClickListener(binding, activity, 1).invoke() }
        binding.pkMonthPlan.setOnClickListener { PlanClickListener(binding, activity, 2).invoke() }
        binding.pkYearly.setOnClickListener { PlanClickListener(binding, activity, 3).invoke() }
        binding.btnBuy.setOnClickListener { PremiumActivityAction(activity, 1).invoke() }

    }

    /**
     * Only TokenExpiredException triggers a retry, and other failures are ignored. The delay is in
     * seconds, so a delay of 0 or 45 restarts at 30. Successive failures give 30, 60, 120, 240,
     * 480, 960 and then stay at 960.
     */
    override fun onFailure(e: Exception) {
        if (e is TokenExpiredException) {
            val logger: Logger = TokenRefresher.gmsLogger
            logger.v("Failure to refresh token; scheduling refresh after failure")
            val refresher = (target as RefreshHolder).tokenRefresher as TokenRefresher
            // Doubles the retry delay up to 960; any other value starts over at 30.
            refresher.retryDelay = when (refresher.retryDelay.toInt()) {
                30, 60, 120, 240, 480 -> 2L * refresher.retryDelay
                960 -> 960L
                else -> 30L
            }
            // For example, with a new delay of 480, expiresAt becomes now + 480000 ms, and the
            // refresh task is posted with the same 480000 ms delay. This keeps the logged time and
            // the actual run time in step.
            val currentTimeMillis = DefaultClock.getInstance().currentTimeMillis()
            refresher.expiresAt = refresher.retryDelay * 1000L + currentTimeMillis
            logger.v(HashUtils2.concat(refresher.expiresAt,"Scheduling refresh for "))
            refresher.handler.postDelayed(refresher.refreshTask, refresher.retryDelay * 1000L)
        }
    }

    /**
     * A null adCallback makes the click a no-op rather than an error.
     */
    override fun onAdClicked() {
        val callback: MediationAdCallback? = (target as AdHolder).adCallback
        callback?.reportAdClicked()
    }

    /**
     * Dismissal needs no action here.
     */
    override fun onAdDismissed() {
        return
    }

    /**
     * Registers the loaded ad under its key's id. A later ad loaded with the same id replaces the
     * earlier entry in the map.
     */
    override fun onAdLoaded() {
        val pendingAd = target as PendingAd
        val adRegistry = pendingAd.registry as AdRegistry
        adRegistry.ads.put(
            (pendingAd.key as AdKey).id,
            pendingAd.ad as AdValue2
        )
    }

    /**
     * Forwards the impression only when a callback is present.
     */
    override fun onAdShowed() {
        val callback: MediationAdCallback? = (target as AdHolder).adCallback
        callback?.reportAdImpression()
    }

    /**
     * Closing needs no action here.
     */
    override fun onClose() {
        return
    }

    /**
     * The error message is ignored and nothing is logged.
     */
    override fun onError(message: String) {
        return
    }

}
