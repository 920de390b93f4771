package com.landemex.airtravel.ui.common;

import com.landemex.airtravel.common.base.BaseActivity;

// Placeholder: the screen is written by the issue that joins its area.
public class PayTypeActivity extends BaseActivity {
}
