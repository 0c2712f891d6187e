/*
 * initView does all the setup. It loads a banner ad into bannerContainer, wires the back button
 * and sets the title. It then shows LiaoTiaolist in rvData through a BaseQuickAdapter that binds
 * each title and Glide-loaded cover. onDestroy releases the banner that initView loaded.
 */
package com.example.module_dyk_third.ui.activity

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_dyk_third.R
import com.example.module_dyk_third.databinding.ActivityArtListBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils
import unnamed.LiaoTiaolist

/** The chat-tips articles of [LiaoTiaolist]: cover and title; a tap opens the article. */
class ArtListActivity : BaseMvvmActivity<ActivityArtListBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.activity_art_list

    override fun initBR(): Int = 0

    override fun initView() {
        AdUtils.loadBannerAd(this, binding.bannerContainer)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = "聊天技巧"
        // item_art must contain tv_title and iv_bg, which convert fills for each row.
        val adapter = object : BaseQuickAdapter<Triple<String, String, String>, BaseViewHolder>(R.layout.item_art) {
            override fun convert(holder: BaseViewHolder, item: Triple<String, String, String>) {
                holder.setText(R.id.tv_title, item.first)
                // Glide is keyed to the row view, so the load is tied to that view.
                Glide.with(holder.itemView).load(item.second).into(holder.getView<ImageView>(R.id.iv_bg))
            }
        }
        // position indexes LiaoTiaolist directly. This holds because the adapter's data is that
        // same list.
        adapter.setOnItemClickListener { _, _, position ->
            // The third element of a LiaoTiaolist entry is the full article link.
            startActivity(Intent(this, ArtWebViewActivity::class.java)
                .putExtra(ArtWebViewActivity.EXTRA_URL, LiaoTiaolist[position].third))
        }
        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter = adapter
        adapter.setNewData(LiaoTiaolist)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is paired with the loadBannerAd call in initView.
        AdUtils.destroyBannerAd()
    }
}
