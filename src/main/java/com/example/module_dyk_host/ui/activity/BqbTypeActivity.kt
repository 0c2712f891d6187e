/*
 * Shows the emoji pictures under one top-level entry of bqb.json in a three-column grid, and opens
 * the detail page when a picture is tapped. The entry index and the page title arrive as intent
 * extras. A banner ad is loaded in initView and released again in onDestroy.
 */
package com.example.module_dyk_host.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.module_dyk_host.R
import com.example.module_dyk_host.databinding.ActivityBqbTypeBinding
import com.example.module_dyk_host.databinding.ItemBqbStyle2Binding
import com.example.module_dyk_host.ui.utils.BqbBean
import com.example.module_dyk_host.ui.utils.HpBiaoQingBaoUtil
import com.google.gson.Gson
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.BaseUtils

/**
 * 表情包分类页：标题为 type，列出 bqb.json 第 index 项下的全部表情包
 */
class BqbTypeActivity : BaseMvvmActivity<ActivityBqbTypeBinding, BaseViewModel>() {

    override fun initLayout() = R.layout.activity_bqb_type

    override fun initBR() = 0

    override fun initView() {
        // A missing extra falls back to the first entry.
        val index = intent.getIntExtra("index", 0)
        binding.tvTitle.text = intent.getStringExtra("type")
        binding.ivBack.setOnClickListener { finish() }
        AdUtils.loadBannerAd(this, binding.bannerContainer)

        val names = try {
            val beans = Gson().fromJson(BaseUtils.getJson("bqb.json", this), Array<BqbBean>::class.java)
            // Flattens two levels. If beans[index].sub holds A with sub [x, y] and B with sub [z],
            // then names is [x, y, z].
            beans[index].sub.flatMap { it.sub }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        binding.rvList.layoutManager = GridLayoutManager(this, 3)
        binding.rvList.adapter = BqbAdapter(names)
    }

    override fun onDestroy() {
        super.onDestroy()
        //释放广告资源
        AdUtils.destroyBannerAd()
    }

    private inner class BqbAdapter(private val names: List<String>) :
        RecyclerView.Adapter<BqbAdapter.Holder>() {

        inner class Holder(val item: ItemBqbStyle2Binding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemBqbStyle2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = names.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val name = names[position]
            Glide.with(holder.item.ivPic).load(HpBiaoQingBaoUtil.IMAGE_URL_PREFIX + name).into(holder.item.ivPic)
            // The listener is set on every bind because recycled holders are reused for other
            // names. The extra carries the bare name, not the URL prefix used for the thumbnail.
            holder.item.root.setOnClickListener {
                val intent = Intent(this@BqbTypeActivity, HpBiaoQingBaoDetailActivity::class.java)
                intent.putExtra("imgUrl", name)
                intent.putExtra("model", 1)
                startActivity(intent)
            }
        }
    }
}
