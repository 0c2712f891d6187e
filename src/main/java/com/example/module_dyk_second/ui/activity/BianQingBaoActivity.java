/*
 * Shows the stored items as a two-column image grid under a banner ad, and lets the user empty the
 * store. initView creates the adapter before the first asynchronous load, because every load
 * result is handed to that adapter. Both the load and the clear go through RoomUtil_shuimian
 * callbacks, and their results reach the views through Runnables posted via HandlerUtils. A
 * successful clear triggers another load, so the grid redraws from whatever the store then holds.
 */
package com.example.module_dyk_second.ui.activity;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.module_dyk_second.R;
import com.example.module_dyk_second.databinding.ActivityBqbzpBinding;
import com.example.module_dyk_second.ui.adaper.Adapter_biaoqingbao;
import com.example.module_dyk_second.ui.utils.RoomUtil_shuimian;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.dorvevo.common.utils.HandlerUtils;

import java.util.List;

public class BianQingBaoActivity extends BaseMvvmActivity<ActivityBqbzpBinding, BaseViewModel> {

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_bqbzp;
    }

    @Override
    protected void initView() {
        //加载banner广告
        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);
        // The adapter must exist before getRoomData runs, since its success callback calls
        // setNewData on mAdapterBiaoqingbao and would hit a null field otherwise.
        initAdapter();
        getRoomData();

        binding.ivBack.setOnClickListener(v -> finish());
        // Clearing is asynchronous, and the outcome arrives only through the callback below.
        // Nothing on screen changes until onSuccess runs.
        binding.qkong.setOnClickListener(v -> RoomUtil_shuimian.clearDatabase(BianQingBaoActivity.this, new RoomUtil_shuimian.DatabaseCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HandlerUtils.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BianQingBaoActivity.this, "清空成功", Toast.LENGTH_SHORT).show();
                        // Reloading after the clear is what empties the grid. Without it the
                        // adapter would keep showing the rows that were just deleted.
                        getRoomData();
                    }
                });
            }

            @Override
            public void onError(String error) {
                // On failure only a toast is shown, and the grid keeps its current contents.
                HandlerUtils.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BianQingBaoActivity.this, "清空失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded in initView, so every open of this screen pairs one load with
        // one destroy.
        AdUtils.INSTANCE.destroyBannerAd();
    }

    /**
     * Assigned once in initAdapter and reused by every later getRoomData result.
     */
    private Adapter_biaoqingbao mAdapterBiaoqingbao;

    private void initAdapter() {
        // The span count of 2 gives two images per row.
        binding.rvPic.setLayoutManager(new GridLayoutManager(BianQingBaoActivity.this, 2));
        mAdapterBiaoqingbao = new Adapter_biaoqingbao();
        binding.rvPic.setAdapter(mAdapterBiaoqingbao);


    }

    private void getRoomData() {
        RoomUtil_shuimian.getAllItems(BianQingBaoActivity.this, new RoomUtil_shuimian.DatabaseCallback<List<RoomUtil_shuimian.Item>>() {
            @Override
            public void onSuccess(List<RoomUtil_shuimian.Item> data) {
                // 更新 RecyclerView
                Log.d("lzq", "onSuccess: " + data.size());
                HandlerUtils.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // setNewData replaces the adapter's whole list rather than appending, so
                        // repeated loads never duplicate rows.
                        mAdapterBiaoqingbao.setNewData(data);
                    }
                });
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
