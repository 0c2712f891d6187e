package com.ijianji.lsx_ui_lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the UI library: the material TabLayout.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
