/*
 * Shows one list of matters for a category index read from the arguments, loading, toggling and
 * deleting entries through MattersManager on an io thread. Each returned list is pushed into
 * MattersItemAdapter on the main thread. initView registers with EventBus, sets up the adapter and
 * its listeners, then loads; onDestroyView unregisters, so the registration spans the view's life.
 * Toggling a row flips is_complete before saving and flips it back if saving fails, while deleting
 * asks for confirmation first. A SAVE_MATTERS event reloads the list.
 */
package com.galtalio.module_matters.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenghuajueli.libbasecoreui.data.entity.eventbus.EventEntity;
import com.dorvevo.common.MyDb.constant.MyEventBusConstants;
import com.dorvevo.common.MyDb.database.manager.MattersManager;
import com.dorvevo.common.MyDb.entity.db.MattersDbEntity;
import com.dorvevo.common.dialogfragment.MessageDialogFragment;
import com.dorvevo.common.mvvm.viewModel.OtherBaseFragment;
import com.galtalio.module_matters.R;
import com.galtalio.module_matters.adapter.MattersItemAdapter;
import com.galtalio.module_matters.databinding.FragmentMattersItemBinding;
import com.hjq.toast.Toaster;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MattersItemFragment extends OtherBaseFragment {
    /**
     * Created in initView; every load, update and delete replaces its whole data with the list the
     * manager returns.
     */
    private MattersItemAdapter adapter;
    /**
     * Category index from the arguments; it is 1 if the key is absent and stays 0 if there are no
     * arguments at all.
     */
    private int index;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_matters_item;
    }

    @Override
    public void initView(Bundle bundle) {
        // Paired with unregister in onDestroyView; EventBus throws if the same object registers
        // twice without that call.
        EventBus.getDefault().register(this);
        FragmentMattersItemBinding binding = FragmentMattersItemBinding.bind(getContentView());
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.index = arguments.getInt("index", 1);
        }
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new MattersItemAdapter();
        binding.recyclerview.setAdapter(this.adapter);
        // Both callbacks receive the row's entity, and each runs its database work in the methods
        // below.
        this.adapter.setOnItemClickListener(new MattersItemAdapter.OnItemClickListener() {
            @Override
            public void onUpdate(MattersDbEntity mattersDbEntity) {
                updateMatters(mattersDbEntity);
            }

            @Override
            public void onDelete(final MattersDbEntity mattersDbEntity) {
                MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                messageDialogFragment.setMessageContent("确认删除此事项?");
                messageDialogFragment.setMessageDialogListener(new MessageDialogFragment.MessageDialogListener() {
                    // Does nothing, so only the right button leads to a delete.
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        deleteMatters(mattersDbEntity);
                    }
                });
                messageDialogFragment.show(getChildFragmentManager());
            }
        });
        // Runs last, after index is read and the adapter is set, because the load needs index and
        // fills the adapter.
        setData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Deletes on an io thread; the manager returns a list that replaces the adapter's data, so the
     * rows shown come from that list, not from removing one row locally.
     */
    private void deleteMatters(final MattersDbEntity mattersDbEntity) {
        Observable.create(new ObservableOnSubscribe<List<MattersDbEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MattersDbEntity>> observableEmitter) throws Exception {
                observableEmitter.onNext(MattersManager.getInstance().deleteMattersDbEntity(mattersDbEntity));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<MattersDbEntity>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // The adapter is left unchanged, so the row stays on screen.
                Toaster.show("删除失败，请重试");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(List<MattersDbEntity> list) {
                if (list != null) {
                    adapter.setData(list);
                }
            }
        });
    }

    private void updateMatters(final MattersDbEntity mattersDbEntity) {
        // Flipped on the same object the adapter shows, before saving, so the saved row carries
        // the new value; for example false becomes true and is written as true.
        mattersDbEntity.setIs_complete(!mattersDbEntity.getIs_complete());
        Observable.create(new ObservableOnSubscribe<List<MattersDbEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MattersDbEntity>> observableEmitter) throws Exception {
                observableEmitter.onNext(MattersManager.getInstance().updateMattersDbEntity(mattersDbEntity));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<MattersDbEntity>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Nothing was saved, so the flag flipped above is turned back.
                mattersDbEntity.setIs_complete(!mattersDbEntity.getIs_complete());
                // Redraws so the row shows the restored state.
                adapter.notifyDataSetChanged();
                Toaster.show("保存失败，请重试");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(List<MattersDbEntity> list) {
                if (list != null) {
                    adapter.setData(list);
                }
            }
        });
    }

    /**
     * Loads the rows for index; called once at start and again on each SAVE_MATTERS event.
     */
    private void setData() {
        Observable.create(new ObservableOnSubscribe<List<MattersDbEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MattersDbEntity>> observableEmitter) throws Exception {
                // Runs on an io thread and reads index, which initView has already set.
                observableEmitter.onNext(MattersManager.getInstance().getMattersData(index));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<MattersDbEntity>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Toaster.show("加载失败，请重试");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(List<MattersDbEntity> list) {
                if (list != null) {
                    adapter.setData(list);
                }
            }
        });
    }

    /**
     * MAIN mode delivers on the main thread, so setData starts from there; events with any other
     * code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        if (eventEntity.getCode() == MyEventBusConstants.SAVE_MATTERS) {
            setData();
        }
    }
}
