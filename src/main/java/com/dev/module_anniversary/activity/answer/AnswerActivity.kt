/*
 * Shows a random answer from a string array resource inside answerLy, with a banner ad on screen.
 * initView loads the ad, reads the array and then wires the clicks. answerSolve runs a
 * three-second fade, and the fade's end callback fills in a random answer and shows answerNo.
 * answerSolve2 shows the layout with answerYes at once. onDestroy asks AdUtils to destroy the
 * banner.
 */
package com.dev.module_anniversary.activity.answer

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.enableEdgeToEdge
import com.dev.module_anniversary.R
import com.dev.module_anniversary.databinding.ActivityAnswerBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.model.BaseViewModel
import java.util.Random

class AnswerActivity : BaseMvvmActivity<ActivityAnswerBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.activity_answer

    override fun initBR(): Int = 0

    /**
     * Null until initView fills it. The animation end callback reads it with !!, which holds
     * because initListener only runs after this assignment.
     */
    private var solutionAnswers: Array<String>? = null

    override fun initView() {
        AdUtils.loadBannerAd(this, binding.bannerContainer)
        // 启用边到边支持

        enableEdgeToEdge()

        solutionAnswers = resources.getStringArray(R.array.solution_answers)
        initListener()
    }

    /**
     * 初始化所有点击监听器
     */
    private fun initListener() {

        // 返回键
        binding.answerBack.setOnClickListener {
            finish()
        }

        // 解决图标点击 (带动画)
        binding.answerSolve.setOnClickListener {
            // STATE_HIDDEN fades answerLy from opaque to transparent over 3000 ms, and the new
            // answer appears only once that fade ends.
            showAndHiddenAnimation(AnimationState.STATE_HIDDEN, 3000L)
        }

        // 解决文字点击 (直接显示结果)
        binding.answerSolve2.setOnClickListener {
            // Shows the layout without touching answerTv, so it keeps whatever text it last had,
            // with answerYes shown in place of answerNo.
            binding.answerLy.visibility = View.VISIBLE
            binding.answerYes.visibility = View.VISIBLE
            binding.answerNo.visibility = View.GONE
        }
    }

    /**
     * 动画控制方法
     * @param state 状态: SHOW (渐显), HIDDEN (渐隐)
     * @param duration 动画时长 (毫秒)
     */
    private fun showAndHiddenAnimation(state: AnimationState, duration: Long) {
        val start: Float
        val end: Float

        when (state) {
            AnimationState.STATE_SHOW -> {
                // 显示动画: 透明 -> 不透明
                start = 0.0f
                end = 1.0f
                binding.answerLy.visibility = View.VISIBLE
            }

            AnimationState.STATE_HIDDEN -> {
                // 隐藏动画: 不透明 -> 透明
                start = 1.0f
                end = 0.0f
                // visibility 设为 INVISIBLE，保留空间
                binding.answerLy.visibility = View.INVISIBLE
            }
        }

        // 创建渐变动画
        val alphaAnimation = AlphaAnimation(start, end).apply {
            this.duration = duration
            // fillAfter keeps the end alpha of 0 once the fade is over, which is why the end
            // callback clears the animation before it shows the layout.
            fillAfter = true
        }

        // 设置动画监听器
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // Runs once after the fade. Clearing the animation drops the kept alpha. A random
            // index from 0 to 19 then picks the answer, so the array needs at least 20 entries.
            // Finally answerNo replaces answerYes.
            override fun onAnimationEnd(animation: Animation) {
                // 动画结束后清除动画，防止后续操作的时候残留
                binding.answerLy.clearAnimation()
                // 更新随机答案
                binding.answerTv.text = solutionAnswers!![Random().nextInt(20)]
                //将控件显示出来
                binding.answerLy.visibility = View.VISIBLE
                binding.answerYes.visibility = View.GONE
                binding.answerNo.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        // Binding the animation to answerLy and then starting it makes the fade run when the view
        // next draws.
        binding.answerLy.animation = alphaAnimation
        alphaAnimation.start()
    }

    // 定义状态枚举
    private enum class AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the banner load at the top of initView.
        AdUtils.destroyBannerAd()
    }
}
