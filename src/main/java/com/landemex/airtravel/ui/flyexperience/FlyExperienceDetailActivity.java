package com.landemex.airtravel.ui.flyexperience;

import com.landemex.airtravel.common.base.BaseActivity;

// Placeholder: the screen is written by the issue that joins its area.
public class FlyExperienceDetailActivity extends BaseActivity {
}
