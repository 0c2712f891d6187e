package com.dorvevo.common.mvvm.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the common module's plain activities.
 */
public class BaseActivity extends AppCompatActivity {
}
