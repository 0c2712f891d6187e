/*
 * Launcher screen: a privacy dialog on first start, then four tabs switched by one transaction
 * that hides every other tab's fragment. tabIds, fragmentTags and createTab() share one index
 * order, and current keeps the open tab across recreation. Tab fragments are looked up by tag, so
 * fragments the FragmentManager restored are shown again rather than added twice.
 */
package com.torvato.app

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.example.module_dyk_host.ui.HostHomeFragment
import com.example.module_dyk_second.ui.SecondHomeFragment
import com.example.module_dyk_third.ui.ThirdHomeFragment
import com.example.module_lzq_xiaozujian_touxiang.fragment.Fragment_xiaozujian_touxiang1
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AppConfig

/**
 * The launcher: asks for the privacy agreement on first start, then shows the four tabs. Each tab's
 * fragment is added once and switched by hide/show, which the fragments' onHiddenChanged relies on.
 */
class MainActivity : AppCompatActivity() {
    private val tabIds = intArrayOf(R.id.tab_home, R.id.tab_meme, R.id.tab_avatar, R.id.tab_tools)
    private val fragmentTags = arrayOf("tab_home", "tab_meme", "tab_avatar", "tab_tools")
    private var current = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Restore the open tab after recreation; a first start opens tab 0.
        current = savedInstanceState?.getInt(KEY_TAB) ?: 0
        tabIds.forEachIndexed { index, id -> ActivityCompat.requireViewById<View>(this, id).setOnClickListener { selectTab(index) } }
        val app = application as BaseApp
        // Without agreement no tab is selected here; the dialog's agree button selects the first
        // tab.
        if (app.isPrivacyAgreed()) selectTab(current) else askPrivacy(app)
    }

    private fun askPrivacy(app: BaseApp) {
        val message = TextView(this).apply {
            // 20 dp converted to pixels, e.g. 60 px at density 3; the bottom edge gets no padding.
            val padding = (20 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, 0)
            text = HtmlCompat.fromHtml(getString(R.string.privacy_message, AppConfig.APP_NAME,
                AppConfig.USER_PROTOCOL_URL, AppConfig.PRIVACY_URL), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Makes the links in the HTML message tappable.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Not cancelable: the user must agree or refuse, and refusing closes the activity.
        AlertDialog.Builder(this)
            .setTitle(R.string.privacy_title)
            .setView(message)
            .setCancelable(false)
            .setPositiveButton(R.string.privacy_agree) { _, _ ->
                app.agreePrivacy()
                selectTab(0)
            }
            .setNegativeButton(R.string.privacy_refuse) { _, _ -> finish() }
            .show()
    }

    private fun createTab(index: Int): Fragment = when (index) {
        0 -> HostHomeFragment()
        1 -> SecondHomeFragment()
        2 -> Fragment_xiaozujian_touxiang1()
        else -> ThirdHomeFragment()
    }

    private fun selectTab(index: Int) {
        current = index
        val transaction = supportFragmentManager.beginTransaction()
        fragmentTags.forEachIndexed { i, tag ->
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            when {
                // Hide every other tab's fragment, if that fragment exists.
                i != index -> fragment?.let { transaction.hide(it) }
                // A tab's fragment is created only the first time the tab is selected, and it is
                // tagged so later selections find it.
                fragment == null -> transaction.add(R.id.main_container, createTab(i), tag)
                else -> transaction.show(fragment)
            }
        }
        // commitNow applies the change at once, so the tag lookups in the next selectTab() call
        // see the added fragment.
        transaction.commitNow()
        // Only the chosen tab's button is marked selected.
        tabIds.forEachIndexed { i, id -> ActivityCompat.requireViewById<View>(this, id).isSelected = i == index }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so onCreate can reopen this tab.
        outState.putInt(KEY_TAB, current)
    }

    private companion object {
        const val KEY_TAB = "tab"
    }
}
