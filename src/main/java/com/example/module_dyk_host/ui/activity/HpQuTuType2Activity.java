/*
 * Lets the user type one line of text, sends it to a remote image generation endpoint, shows the
 * image that comes back and saves it to the gallery. Button actions arrive as integers through
 * viewModel.getCurrentType(): 1 picks and uploads a photo, 2 generates, 3 saves. Generation runs
 * startTask behind a fast-click guard and AdUtils.checkFunction. Its OkHttp callback decodes the
 * base64 reply into saveBitmap, which case 3 requires before it saves. A picked photo is decoded,
 * base64-encoded and uploaded, and the path returned is kept in imgPath.
 */
package com.example.module_dyk_host.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.module_dyk_host.BR;
import com.example.module_dyk_host.R;
import com.example.module_dyk_host.databinding.ActivityHpQuTuType2Binding;
import com.example.module_dyk_host.ui.utils.HpBiaoQingBaoUtil;
import com.example.module_dyk_host.ui.utils.HpSensitiveFilter;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.module_hp_img_to_gif.utils.GlideEngine;
import com.hjq.toast.Toaster;
import com.dorvevo.common.dialog.BaseLoadProgressDialog;
import com.dorvevo.common.utils.DownBitmap;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HpQuTuType2Activity extends BaseMvvmActivity<ActivityHpQuTuType2Binding, BaseViewModel> {
    /**
     * A new client is assigned on each upload and each generation request instead of being reused.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Created fresh in startTask, and dismissed on every outcome of that request: network failure,
     * non-200 code, JSON error or success.
     */
    private BaseLoadProgressDialog loadDialog;
    /**
     * Holds the path from a successful upload reply, with its first character removed.
     */
    private String imgPath;
    /**
     * Null until a generation succeeds. It is set on the network callback thread and read by the
     * save action.
     */
    private Bitmap saveBitmap;
    private Bitmap bitmapImg1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //脏词过滤库
        HpSensitiveFilter.INSTANCE.init(getApplicationContext());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_hp_qu_tu_type2;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        AdUtils.INSTANCE.loadBannerAd(this,binding.bannerContainer);

        //返回键监听
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Every button action is routed through these integer values. Case 0 is the idle value and
        // does nothing.
        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer){
                    case 0:    //默认数据类型 // 什么都不做
                        break;
                    case 1:    //选择图片
                        selectImg();
                        break;
                    case 2:   //点击生成转换按钮
                        // A rapid second tap returns from onChanged early, so a second request and
                        // a second dialog are not started.
                        if (BaseUtils.isFastDoubleClick()){
                            return;
                        }
                        AdUtils.INSTANCE.checkFunction(HpQuTuType2Activity.this,() -> {
                            startTask();
                            return null;
                        });

                        break;
                    case 3:    //点击保存到本地
                        // Permission is requested only once an image exists. Before a successful
                        // generation the user gets a toast instead.
                        if (saveBitmap!=null){
                            getPermission();
                        }else {
                            ToastUtils.showLong("请先生成转换后的图片");
                        }
                        break;
                }
            }
        });




    }

    /**
     * 保存到本地申请权限
     */
    private void getPermission(){

        JtXXPermissions.INSTANCE.requestGallery(this, () -> {
            try {
                DownBitmap.saveBitmap2File(mContext,saveBitmap,null,".jpg");
            } catch (IOException e) {
                // The callback cannot throw a checked exception, so a failed write is rethrown as
                // unchecked.
                throw new RuntimeException(e);
            }
            return null;
        });
    }


    /**
     * 上传图片
     */
    private void uploadImg(String base64) {
            mOkHttpClient = new OkHttpClient();
            // The whole encoded image goes as the single form field "base64", and FormBody
            // URL-encodes it.
            FormBody formBody = new FormBody.Builder()
                    .add("base64", base64)
                    .build();
            Request request = new Request.Builder()
                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .url("https://zz.obeishi.com/api/Upload/base64_img_save")
                    .post(formBody)
                    .build();

            Call call = mOkHttpClient.newCall(request);
            // enqueue runs the request on OkHttp's own threads, so both callbacks below run off
            // the main thread.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtils.showLong("图片上传失败，请重试");
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A reply that is not JSON, or that has no "code" field, goes to the
                    // JSONException branch and gets the same failure toast as a non-200 code.
                    String responseText = response.body().string();
                            try {
                                JSONObject json = new JSONObject(responseText);
                                int code = json.getInt("code");

                                if (code == 200) {
                                    String data =json.getString("data");
                                    // substring(1) removes the first character, for example
                                    // "/a/b.jpg" becomes "a/b.jpg". An empty data string would
                                    // throw here.
                                    imgPath = data.substring(1);
                                    ToastUtils.showLong("图片上传成功");

                                }else {
                                    ToastUtils.showLong("图片上传失败，请重试");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showLong("图片上传失败，请重试");
                            }
                }
            });
    }








    /**
     * 开始执行任务，调用生成图片接口
     */
    private void startTask(){

        // Because of the trim, input made only of spaces counts as empty and is rejected by the
        // next check.
        String message = String.valueOf(binding.quTuEt1.getText()).trim();

        //空校验
        if(message.isEmpty()){
            ToastUtils.showLong("文字不能为空");

            return;
        }

        //脏话一词筛选校验
        if(HpSensitiveFilter.INSTANCE.containsSensitiveWord(message)){
            ToastUtils.showLong("输入内容包含违规或敏感词汇，请重新输入");

            return;
        }

        loadDialog = new BaseLoadProgressDialog(mContext,"请等待...");
        loadDialog.show();

        // 用户输入需转义后再拼入 JSON
        String con = "[{\"type\":\"2\",\"status\":\"1\",\"name\":\"第一行：\",\"place\":\"例：文字：\",\"time\":\"0\",\"val\":"+JSONObject.quote(message)+",\"color\":\"\",\"font_url\":\"\",\"order\":\"1\",\"time_add\":\"\",\"arr\":[{\"sort\":\"1\",\"angle\":\"1\",\"angle_tb\":\"1\",\"angle_lr\":\"1\",\"color\":\"1\",\"size\":\"1\",\"nose\":\"1\",\"locate\":\"1\",\"top\":\"1\",\"left\":\"1\",\"weight\":\"1\",\"font_url\":\"static/font/pingfang.ttf\",\"money_type\":\"1\",\"english\":\"1\",\"text\":\"\",\"text_size\":\"\",\"text_color\":\"\",\"text_font_url\":\"\",\"text_px\":\"\",\"text_tb_px\":\"\",\"text_angle\":\"\",\"text2\":\"\",\"text2_size\":\"\",\"text2_color\":\"\",\"text2_font_url\":\"\",\"text2_px\":\"\",\"text2_tb_px\":\"\",\"text2_angle\":\"\"}],\"text_id\":\"\",\"input_limit\":\"\"},{\"type\":\"3\",\"img_type\":\"2\",\"status\":\"3\",\"sort\":\"2\",\"name\":\"第二行：\",\"cate_1_id\":\"4\",\"cate_2_id\":\"188\",\"val\":[{\"id\":3653,\"title\":\"不填\",\"cate_id\":188,\"val\":\"不填\",\"show_img\":\"\",\"create_time\":null,\"update_time\":null,\"sort\":null}],\"order\":\"2\"},{\"type\":\"3\",\"img_type\":\"2\",\"status\":\"3\",\"sort\":\"3\",\"name\":\"第三行：\",\"cate_1_id\":\"4\",\"cate_2_id\":\"188\",\"val\":[{\"id\":3653,\"title\":\"不填\",\"cate_id\":188,\"val\":\"不填\",\"show_img\":\"\",\"create_time\":null,\"update_time\":null,\"sort\":null}],\"order\":\"3\"},{\"type\":\"3\",\"img_type\":\"2\",\"status\":\"3\",\"sort\":\"4\",\"name\":\"第四行：\",\"cate_1_id\":\"4\",\"cate_2_id\":\"188\",\"val\":[{\"id\":3653,\"title\":\"不填\",\"cate_id\":188,\"val\":\"不填\",\"show_img\":\"\",\"create_time\":null,\"update_time\":null,\"sort\":null}],\"order\":\"4\"}]";

        // Only the first row's val in con comes from the user. core_id and all other fields are
        // fixed. JSONObject.quote adds the surrounding quotes and escapes, so typing a"b is sent
        // as "a\"b".
        mOkHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("core_id", "687")
                .add("con", con)
                .build();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .url("https://zz.obeishi.com/api/Core/write_poetry35")
                .post(formBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
                ToastUtils.showLong("生成图片失败，请重试");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseText = response.body().string();
                try {
                    JSONObject json = new JSONObject(responseText);
                    int code = json.getInt("code");
                    if (code == 200) {  // 请求成功
                        String rawData = json.getString("data");
                        //去除反斜杠
                        String data = rawData.replaceAll("\\\\", "");
                        //去开头
                        if(data.indexOf("/png;")>0){
                            data = data.replace("data:image/png;base64,", "");
                        }

                        //去开头
                        if(data.indexOf("/jpeg;")>0){
                            data = data.replace("data:image/jpeg;base64,", "");
                        }
                        //base64转bitmap
                        Bitmap bitmap = HpBiaoQingBaoUtil.base64ToBitmap(data);
                        // This is assigned before the UI update is posted, so the save action can
                        // use the image as soon as it is shown.
                        saveBitmap=bitmap;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Glide and the dialog dismissal are posted to the main thread.
                                // The success toast below is called from the callback thread.
                                Glide.with(mContext)
                                        .load(bitmap)
                                        .into(binding.quTuIv1);

                                loadDialog.dismiss();
                            }
                        });
                        ToastUtils.showLong("生成图片成功，可保存到本地");
                    } else { // 请求失败
                        loadDialog.dismiss();
                        ToastUtils.showLong("生成图片失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadDialog.dismiss();
                    ToastUtils.showLong("生成图片失败，请重试");
                }
            }
        });
    }


    /**
     * 选择图片
     */
    private void selectImg(){
        // The picker opens only from the gallery permission callback, so nothing is shown until
        // access is granted.
        JtXXPermissions.INSTANCE.requestGallery(this, () -> {
            PictureSelector.create(HpQuTuType2Activity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            Toaster.show("选择了" + result.size() + "张图片");
                            // Only the first selected item is used. Its path is parsed as a Uri
                            // and opened through the content resolver.
                            Uri uri = Uri.parse(result.get(0).getPath());
                            // try-with-resources closes the stream once the bitmap has been
                            // decoded and encoded. The upload itself continues asynchronously
                            // after that.
                            try (InputStream in = getContentResolver().openInputStream(uri)) {
                                //bitmap 转 base64
                                uploadImg(HpBiaoQingBaoUtil.bitmapToBase64(BitmapFactory.decodeStream(in)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onCancel() {

                        }
                    });
            return null;
        });
    }

    @Override
    public void onDestroy() {
        // This releases the banner loaded in initView.
        super.onDestroy();
        //释放广告资源
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
