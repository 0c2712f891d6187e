/*
 * Checks the avatar tab, its pages, the more list and the detail screen against the test server.
 * Expected URLs come from the JSON list the test downloads itself: entries holds each element's
 * sub_list. colourOf fetches an avatar and records its colour in colours, so a cell's pixel can be
 * mapped back to the URL it shows. The tall screen qualifier lets more cells be laid out, since
 * positions without a laid-out holder read as null. Glide is torn down after each test. The last
 * test routes every connection through a proxy that cannot resolve, and expects empty grids and no
 * saved file.
 */
package com.example.module_lzq_xiaozujian_touxiang

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bumptech.glide.Glide
import com.example.module_lzq_xiaozujian_touxiang.activity.Activity_jingxuanmore
import com.example.module_lzq_xiaozujian_touxiang.activity.Activity_touxiangxq
import com.example.module_lzq_xiaozujian_touxiang.fragment.Fragment_xiaozujian_touxiang1
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URL
import java.time.Duration

/**
 * The avatar tab against the stub server (stubs/server). Every served avatar is one solid colour of
 * its own, so the colour a cell shows tells which URL it shows.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class AvatarTabTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val json = "https://static.assets.example/app-static/动漫壁纸/动漫头像/动漫头像.json"
    /**
     * Lazy, so the list is fetched only when a test first reads it, once per test instance.
     */
    private val entries by lazy {
        val array = JSONArray(URL(json).readText())
        // One list of URL strings per array element, taken from its sub_list array.
        List(array.length()) { i -> array.getJSONObject(i).getJSONArray("sub_list").let { l -> List(l.length()) { l.getString(it) } } }
    }
    /**
     * Maps a colour to the URL registered with it. If two URLs shared a colour, the later one
     * would overwrite the earlier.
     */
    private val colours = HashMap<Int, String>()

    @After
    fun tearDown() = Glide.tearDown()

    /**
     * Downloads and decodes the picture, keeps its top-left pixel as the key and returns that
     * colour.
     */
    private fun colourOf(url: String) = BitmapFactory.decodeStream(URL(url).openStream()).getPixel(0, 0).also { colours[it] = url }

    /**
     * Only a BitmapDrawable counts. Any other drawable, or a centre colour no URL registered,
     * gives null.
     */
    private fun ImageView.shownUrl(): String? =
        (drawable as? BitmapDrawable)?.bitmap?.let { colours[it.getPixel(it.width / 2, it.height / 2)] }

    /** URLs of the cells' pictures, in cell order; null for a cell showing none of them. */
    private fun RecyclerView.shownUrls(imageId: Int) = (0 until adapter!!.itemCount).map {
        // A position without a laid-out view holder also yields null.
        findViewHolderForAdapterPosition(it)?.itemView?.findViewById<ImageView>(imageId)?.shownUrl()
    }

    /**
     * Registers the colours of the expected URLs first so cells can be identified. It then waits
     * until the grid has as many positions as expected and the same set of URLs. No cell may
     * therefore be blank, but order does not matter.
     */
    private fun RecyclerView.waitShowing(imageId: Int, urls: List<String>): List<String?> {
        urls.forEach(::colourOf)
        waitUntil("$this shows $urls") { shownUrls(imageId).let { it.size == urls.size && it.toSet() == urls.toSet() } }
        return shownUrls(imageId)
    }

    /**
     * A local poll with a 20-second real-time deadline. Each round moves the main looper clock 50
     * ms forward and checks the condition. It then sleeps 20 ms of real time so background loads
     * can progress, and the assertion fails once the deadline has passed.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The avatar tab as the launcher shows it: Fragment_xiaozujian_touxiang1 in an activity. */
    private fun showTab(): Pair<AppCompatActivity, Fragment_xiaozujian_touxiang1> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment_xiaozujian_touxiang1()
        // commitNow attaches the fragment before returning, so its binding can be used at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * A tab counts as selected when its indicator bar is visible. Black text must go with a
     * visible bar, and a hidden bar must come with the grey colour resource. For example, a
     * visible bar with grey text fails the first assertion.
     */
    private fun tabStyled(fragment: Fragment_xiaozujian_touxiang1, index: Int): Boolean {
        val view = fragment.binding.tbBiaoqingbaomore.getTabAt(index)!!.customView!!
        val text = view.requireViewById<TextView>(R.id.tab_text).currentTextColor
        val bar = view.requireViewById<View>(R.id.iv_tab1).visibility == View.VISIBLE
        assertEquals(bar, text == app.getColor(R.color.black))
        if (!bar) assertEquals(app.getColor(R.color.huise), text)
        return bar
    }

    /**
     * Only png files in Pictures, as a set, so new files can be found by set difference.
     */
    private fun pictures() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        .listFiles { f -> f.name.endsWith(".png") }.orEmpty().toSet()

    /**
     * Decodes a saved file and returns its centre pixel for lookup in colours.
     */
    private fun savedColour(file: File) = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun tabShowsElevenCategoriesAndEveryUrlOfEntrySix() {
        val (_, fragment) = showTab()
        val tabs = fragment.binding.tbBiaoqingbaomore
        // Waits for all 11 tabs and for the first one to carry the selected style.
        waitUntil("tab 0 styled") { tabs.tabCount == 11 && tabStyled(fragment, 0) }
        assertEquals(
            listOf("情侣头像", "女生头像", "男生头像", "美女头像", "帅哥头像", "微信头像", "可爱头像", "闺蜜头像", "萌宠头像", "动漫头像", "御姐头像"),
            (0 until 11).map { tabs.getTabAt(it)!!.customView!!.requireViewById<TextView>(R.id.tab_text).text.toString() })
        // No other tab may carry the selected style at the same time.
        assertTrue((1 until 11).none { tabStyled(fragment, it) })
        // The first page's grid must show every URL of entry 6.
        fragment.binding.rlcvFragmenttouxiang.waitShowing(R.id.iv_item_touxiang_icon, entries[6])
    }

    @Test
    fun tabBoysShowsAllOfEntryTwo() {
        val (activity, fragment) = showTab()
        waitUntil("tabs") { fragment.binding.tbBiaoqingbaomore.tabCount == 11 }
        // Selecting tab 2 must style it and bring up the page fragment found by the tag f2.
        fragment.binding.tbBiaoqingbaomore.getTabAt(2)!!.select()
        waitUntil("page 2") { activity.supportFragmentManager.findFragmentByTag("f2")?.view != null }
        assertTrue(tabStyled(fragment, 2))
        activity.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
            .requireViewById<RecyclerView>(R.id.rlcv_listfragment_touxiang)
            .waitShowing(R.id.iv_item_listfragmebt_icon, entries[2])
    }

    @Test
    fun pictureTapOpensDetailWithFourteenRecommendationsAndLikeToggles() {
        val (activity, fragment) = showTab()
        val shown = fragment.binding.rlcvFragmenttouxiang.waitShowing(R.id.iv_item_touxiang_icon, entries[6])
        // Tapping the cell at position 3 must open the detail screen with that cell's URL as the
        // iconurl extra.
        fragment.binding.rlcvFragmenttouxiang.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Activity_touxiangxq::class.java.name, started.component!!.className)
        assertEquals(shown[3], started.getStringExtra("iconurl"))

        val detail = Robolectric.buildActivity(Activity_touxiangxq::class.java, started).setup().get()
        // The detail screen must show the same picture large.
        waitUntil("large picture") { detail.binding.ivTouxiangxqIcon.shownUrl() == shown[3] }
        // entry 0 holds exactly 14 URLs, so its 14 shuffled recommendations are all of them
        detail.binding.rlcvTouxiangxq.waitShowing(R.id.iv_item_touxiang_icon, entries[0])
        assertEquals(14, entries[0].size)

        val zan = detail.binding.ivTouxiangxqZan
        // Each click toggles the like icon, so the first and second clicks must give different
        // drawables.
        zan.performClick()
        assertEquals(R.mipmap.a_bzck_ban_6, shadowOf(zan.drawable).createdFromResId)
        zan.performClick()
        assertEquals(R.mipmap.a_txck_ban_4, shadowOf(zan.drawable).createdFromResId)
    }

    @Test
    fun saveStoresTheShownPictureThenTheTappedRecommendation() {
        // Granted before saving so the screen already holds the read-images permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val icon = entries[6][0]
        // The shown picture and every possible recommendation are registered first, so each saved
        // file's colour can be mapped to a URL.
        colourOf(icon)
        entries[0].forEach(::colourOf)
        val detail = Robolectric.buildActivity(Activity_touxiangxq::class.java,
            Intent(app, Activity_touxiangxq::class.java).putExtra("iconurl", icon)).setup().get()
        val before = pictures()
        detail.binding.ivTouxiangxqCun.performClick()
        // Saving must add exactly one png file, and its colour must belong to the shown URL.
        waitUntil("first save") { pictures().size == before.size + 1 }
        val first = (pictures() - before).single()
        assertEquals(icon, colours[savedColour(first)])

        val recs = detail.binding.rlcvTouxiangxq
        // Waits until all 14 recommendations are listed and position 5 shows a known picture.
        waitUntil("recommendations") { recs.shownUrls(R.id.iv_item_touxiang_icon).let { it.size == 14 && it[5] != null } }
        val tapped = recs.shownUrls(R.id.iv_item_touxiang_icon)[5]
        // Tapping a recommendation must make it the large picture, and the next save must store
        // that one.
        recs.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        waitUntil("tapped recommendation shown large") { detail.binding.ivTouxiangxqIcon.shownUrl() == tapped }
        detail.binding.ivTouxiangxqCun.performClick()
        waitUntil("second save") { pictures().size == before.size + 2 }
        // The second new file is found by removing both the earlier files and the first save.
        assertEquals(tapped, colours[savedColour((pictures() - before - first).single())])
    }

    @Test
    fun moreShowsEveryUrlOfEntrySixAndOpensTheDetail() {
        val (activity, fragment) = showTab()
        fragment.binding.fragmentJingxuanmore.performClick()
        // The more button must open the more list, whose grid must show every URL of entry 6.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Activity_jingxuanmore::class.java.name, started.component!!.className)
        val more = Robolectric.buildActivity(Activity_jingxuanmore::class.java, started).setup().get()
        val shown = more.binding.rlcvJingxuanmore.waitShowing(R.id.iv_item_touxiang_icon, entries[6])
        // Tapping its first cell must open the detail screen with that cell's URL.
        more.binding.rlcvJingxuanmore.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(more).nextStartedActivity
        assertEquals(Activity_touxiangxq::class.java.name, detail.component!!.className)
        assertEquals(shown[0], detail.getStringExtra("iconurl"))
    }

    @Test
    fun withTheStubUnreachableTheGridsStayEmptyAndSaveDoesNothing() {
        // Reads entries before the proxy is replaced, so the lazy JSON fetch still reaches the
        // server.
        val icon = entries[6][0]
        // Saved so finally can restore it, since the selector is JVM-wide and later tests must
        // reach the server.
        val default = ProxySelector.getDefault()
        // every connection goes through a proxy that does not exist: the stub cannot be reached
        ProxySelector.setDefault(object : ProxySelector() {
            // The proxy host can never be resolved, and connectFailed deliberately does nothing.
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("stub.stopped", 80)))
            override fun connectFailed(uri: URI, sa: SocketAddress, e: IOException) {}
        })
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            val (activity, fragment) = showTab()
            waitUntil("tabs") { fragment.binding.tbBiaoqingbaomore.tabCount == 11 }
            val more = Robolectric.buildActivity(Activity_jingxuanmore::class.java).setup().get()
            val detail = Robolectric.buildActivity(Activity_touxiangxq::class.java,
                Intent(app, Activity_touxiangxq::class.java).putExtra("iconurl", icon)).setup().get()
            val before = pictures()
            detail.binding.ivTouxiangxqCun.performClick()
            // There is no event to wait for, so this only lets two seconds pass while the looper
            // advances. Loads or saves that arrive late would then show up in the checks below.
            val end = System.currentTimeMillis() + 2_000
            waitUntil("two seconds") { System.currentTimeMillis() > end }
            // The page fragment added for the first tab, found by the tag f0.
            val page = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
                .requireViewById<RecyclerView>(R.id.rlcv_listfragment_touxiang)
            // The home grid, the first page, the more list and the recommendations must all stay
            // empty.
            listOf(fragment.binding.rlcvFragmenttouxiang, page, more.binding.rlcvJingxuanmore, detail.binding.rlcvTouxiangxq)
                .forEach { assertEquals(0, it.adapter!!.itemCount) }
            // The save click must not add any file.
            assertEquals(before, pictures())
        } finally {
            ProxySelector.setDefault(default)
        }
    }
}
