/*
 * Shows one image named by the intent extras, with a banner ad, and lets the user save that image
 * into the Download folder. initView works out imgUrl from the "model" and "imgUrl" extras and
 * displays it with Glide. A save tap passes through AdUtils.checkFunction and then a gallery
 * permission request before DownFileThread downloads the same URL again and reports the outcome in
 * a toast. The banner loaded in initView is released in onDestroy.
 */
package com.example.module_dyk_host.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.module_dyk_host.R;
import com.example.module_dyk_host.databinding.ActivityHpBiaoQingBaoDetailBinding;
import com.example.module_dyk_host.ui.utils.HpBiaoQingBaoUtil;
import com.example.module_dyk_host.ui.utils.HttpDownloader;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.JtXXPermissions;

public class HpBiaoQingBaoDetailActivity extends BaseMvvmActivity<ActivityHpBiaoQingBaoDetailBinding, BaseViewModel> {
    /**
     * Full address of the image. It is displayed by Glide and also read by DownFileThread to pick
     * the file suffix, so it stays an empty string if reading the extras fails.
     */
    private String imgUrl = "";
    private int model = 1;
    @Override
    public int initLayout() {
        return R.layout.activity_hp_biao_qing_bao_detail;
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        try {
            // If there are no extras, getExtras returns null and the exception is caught below, so
            // model stays 1 and imgUrl stays empty.
            final Bundle extras = getIntent().getExtras();
            model = extras.getInt("model");
            // 拼接图片地址前缀
            imgUrl = HpBiaoQingBaoUtil.IMAGE_URL_PREFIX+extras.getString("imgUrl");

            if(model==2){
                // Model 2 replaces the prefixed value with the raw extra: an extra of "a.gif"
                // becomes prefix plus "a.gif" for model 1 but just "a.gif" for model 2.
                imgUrl = extras.getString("imgUrl");
                binding.customsTbTitle.setText("头像详情");
            }

        } catch (Exception e) {
        }
        AdUtils.INSTANCE.loadBannerAd(this,binding.bannerContainer);
        //返回键监听
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


        Glide.with(this).load(imgUrl).into(binding.detailImg);


        //点击保存按钮
        binding.detailSaveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    AdUtils.INSTANCE.checkFunction(HpBiaoQingBaoDetailActivity.this,() -> {
                        getPermission();
                        return null;
                    });
            }
        });
    }

    /**
     * 申请权限
     */
    private void getPermission(){

        JtXXPermissions.INSTANCE.requestGallery(this, () -> {
            try {
                // The download goes to a separate thread because HttpDownloader does network I/O,
                // which Android does not allow on the main thread.
                new DownFileThread().start();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return null;
        });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放广告资源
        AdUtils.INSTANCE.destroyBannerAd();
    }

    //子线程下载图片到 Download 目录
    class DownFileThread extends Thread{
        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            // The suffix keeps the dot and everything after the last dot, so ".../x.gif" gives
            // ".gif".
            final String suffix = imgUrl.substring(imgUrl.lastIndexOf("."));//取得文件后缀
            // The file name is the current time in milliseconds plus the suffix, for example
            // 12345.gif, so repeated saves get different names.
            int result = httpDownloader.downFile(imgUrl,"Download/",String.valueOf(System.currentTimeMillis())+suffix);
            String resultMessage = "";

            // downFile reports 0 for success and 1 for an existing file; any other value is
            // treated as failure.
            switch (result){
                case 0:
                    resultMessage = "下载成功，可从相册或者文件管理进入Download文件夹查看";
                    break;
                case 1:
                    resultMessage = "文件已存在";
                    break;
                default:
                    resultMessage = "文件下载失败";
                    break;
            }

            ToastUtils.showLong(resultMessage);
        }
    }
}
