package com.landemex.airtravel.ui.short_air_ticket;

import com.landemex.airtravel.common.base.BaseActivity;

// Placeholder: the screen is written by the issue that joins its area.
public class ShortAirActivity extends BaseActivity {
}
