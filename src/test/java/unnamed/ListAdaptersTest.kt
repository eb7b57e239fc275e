package unnamed

import android.app.Application
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ConversationData
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.datas.models.ResChatSetting
import com.talsania.aiassistant.datas.models.ResIconPrompt
import com.talsania.aiassistant.datas.models.SelectLanguageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The list adapters and holders: rows inflate from their layouts, bind their item and report taps. */
@RunWith(RobolectricTestRunner::class)
class ListAdaptersTest {
    private lateinit var context: Context
    private lateinit var parent: ViewGroup

    @Before
    fun setUp() {
        val app: Application = RuntimeEnvironment.getApplication()
        context = ContextThemeWrapper(app, R.style.AppTheme)
        parent = FrameLayout(context)
        // Image loads are queued, never started: the tests reach no network.
        Glide.with(context).pauseAllRequests()
    }

    /** The application starts Koin for each test. */
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun color(id: Int) = ContextCompat.getColor(context, id)

    @Test
    fun categoryChipsShowSelectionAndReportTheirCategory() {
        val clicked = mutableListOf<Any>()
        val adapter = CategoryAdapter { clicked.add(it) }
        val popular = ResCategory.Categories(id = "1", category_name = "Popular", isSelected = true)
        val writing = ResCategory.Categories(id = "2", category_name = "Writing")
        adapter.submitList(listOf(popular, writing))
        assertEquals(2, adapter.itemCount)

        val first = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(first, 0)
        assertEquals("Popular", first.binding.nameView.text.toString())
        assertEquals(color(R.color.white), first.binding.nameView.currentTextColor)
        assertEquals(color(R.color.tv_color_title_top), first.binding.cardView.cardBackgroundColor.defaultColor)
        assertSame(first.binding.cardView, first.itemView)

        // A recycled holder takes the unselected look of its new item.
        adapter.onBindViewHolder(first, 1)
        assertEquals("Writing", first.binding.nameView.text.toString())
        assertEquals(color(R.color.tv_color_cate_noselect), first.binding.nameView.currentTextColor)
        assertEquals(color(R.color.bg_color_cate), first.binding.cardView.cardBackgroundColor.defaultColor)

        first.binding.layoutBackground.performClick()
        assertEquals(listOf<Any>(writing), clicked)
    }

    @Test
    fun chatSettingChipsColourOnlyWhenHighlighting() {
        val short = ResChatSetting.ChatSetting(label = "Short", code = "s", is_selected = true)
        val long = ResChatSetting.ChatSetting(label = "Long", code = "l")
        val clicked = mutableListOf<Any>()
        val highlighting = ChatSettingAdapter(true) { clicked.add(it) }
        highlighting.submitList(listOf(short, long))
        val holder = highlighting.onCreateViewHolder(parent, 0)
        highlighting.onBindViewHolder(holder, 0)
        assertEquals("Short", holder.binding.txtChatSetting.text.toString())
        assertEquals(color(R.color.tv_color_title_top), holder.binding.layoutChatSetting.cardBackgroundColor.defaultColor)
        assertEquals(color(R.color.white), holder.binding.txtChatSetting.currentTextColor)
        highlighting.onBindViewHolder(holder, 1)
        assertEquals(color(R.color.bg_gray), holder.binding.layoutChatSetting.cardBackgroundColor.defaultColor)
        holder.binding.layoutBackground.performClick()
        assertEquals(listOf<Any>(long), clicked)

        // Without highlighting the layout's colours stay, selected or not.
        val plain = ChatSettingAdapter(false) { }
        plain.submitList(listOf(short))
        val plainHolder = plain.onCreateViewHolder(parent, 0)
        val layoutColor = plainHolder.binding.txtChatSetting.currentTextColor
        plain.onBindViewHolder(plainHolder, 0)
        assertEquals(layoutColor, plainHolder.binding.txtChatSetting.currentTextColor)
    }

    @Test
    fun iconGridFramesTheChosenIconAndReportsTaps() {
        val chosen = mutableListOf<ResIconPrompt.IconData>()
        val adapter = IconPromptAdapter { chosen.add(it) }
        val star = ResIconPrompt.IconData(code = "star", link = "/star.png", isSelected = true)
        val moon = ResIconPrompt.IconData(code = "moon", link = "/moon.png")
        adapter.setData(listOf(star, moon))
        val holder = adapter.onCreateViewHolder(parent, 0) as BindingViewHolder3
        adapter.onBindViewHolder(holder, 0)
        val framed = holder.binding.layoutBackground.background
        adapter.onBindViewHolder(holder, 1)
        val plain = holder.binding.layoutBackground.background
        assertFalse(framed.constantState == plain.constantState)
        holder.binding.root.performClick()
        assertEquals(listOf(moon), chosen)
    }

    @Test
    fun promptGridShowsThePlusCardAndReportsTapsAndLongPresses() {
        val clicked = mutableListOf<Any?>()
        val held = mutableListOf<Any?>()
        val adapter = ClickableItemAdapter({ clicked.add(it) }, { held.add(it) }, { _, _ -> }, { })
        val plus = ResCategory.Templates(prompt_id = ClickableItemAdapter.PLUS_PROMPT_ID, prompt_name = "Add prompts")
        val email = ResCategory.Templates(prompt_id = "p1", prompt_name = "Email", prompt_description = "Write an email")
        val source = arrayListOf<Any?>(plus, email)
        adapter.submitList(source)
        source.clear()
        assertEquals(2, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.binding.imvPlusPrompt.visibility)
        assertEquals(View.GONE, holder.binding.imvPromt.visibility)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.binding.imvPlusPrompt.visibility)
        assertEquals(View.VISIBLE, holder.binding.imvPromt.visibility)
        assertEquals("Email", holder.binding.tvPromptName.text.toString())
        assertEquals("Write an email", holder.binding.tvPromptDescription.text.toString())
        holder.binding.cardViewRoot.performClick()
        holder.binding.cardViewRoot.performLongClick()
        assertEquals(listOf<Any?>(email), clicked)
        assertEquals(listOf<Any?>(email), held)
    }

    @Test
    fun tabsSwitchTheMainPager() {
        val binding = MainBinding.inflate(android.view.LayoutInflater.from(context))
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        TabClickListener(binding, 2).invoke(binding.viewPager)
        assertEquals(2, binding.viewPager.currentItem)
        TabClickListener(binding, 1).invoke(binding.viewPager)
        assertEquals(1, binding.viewPager.currentItem)
        TabClickListener(binding, 0).invoke(binding.viewPager)
        assertEquals(0, binding.viewPager.currentItem)
        // Any index past 1 selects the last page.
        TabClickListener(binding, 7).invoke(binding.viewPager)
        assertEquals(2, binding.viewPager.currentItem)
    }

    @Test
    fun diffCallbacksMatchByKeyAndByContents() {
        val expand = DiffCallback(0)
        assertTrue(expand.areItemsTheSame(ItemExpand("a", "A", false, 1), ItemExpand("a", "B", true, 2)))
        assertFalse(expand.areContentsTheSame(ItemExpand("a", "A", false, 1), ItemExpand("a", "A", true, 1)))
        val conversations = DiffCallback(1)
        assertTrue(conversations.areItemsTheSame(ConversationData(conversationId = "c"), ConversationData(conversationId = "c", conversationName = "x")))
        val list = DiffCallback(2)
        assertTrue(list.areItemsTheSame(ListItem("k", "n", false), ListItem("k", "m", true)))
        assertTrue(list.areContentsTheSame(ListItem("k", "n", false), ListItem("k", "n", false)))
        val languages = DiffCallback(3)
        assertTrue(languages.areContentsTheSame(SelectLanguageModel(id = 4, code = "en"), SelectLanguageModel(id = 4, code = "vi")))
        assertFalse(languages.areItemsTheSame(SelectLanguageModel(id = 4, code = "en"), SelectLanguageModel(id = 4, code = "vi")))

        val templates = TemplatesDiffCallback()
        val t = ResCategory.Templates(prompt_id = "p", prompt_name = "a")
        assertTrue(templates.areContentsTheSame(t, t.copy(prompt_name = "b")))
        assertFalse(templates.areItemsTheSame(t, t.copy(prompt_name = "b")))
    }
}
