/*
 * Base fragment whose subclasses supply a layout id and a setup hook. onCreateView inflates the
 * layout without attaching it to the container and keeps it for getContentView. onViewCreated then
 * passes the saved state on to initView.
 */
package com.dorvevo.common.mvvm.viewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that inflates getContentViewId() and calls initView each time its view is created.
 */
public abstract class OtherBaseFragment extends Fragment {
    private View contentView;

    public abstract int getContentViewId();

    public abstract void initView(Bundle bundle);

    /**
     * Returns null before the first onCreateView. After the view is recreated, it returns the
     * newest one.
     */
    public View getContentView() {
        return contentView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getContentViewId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }
}
