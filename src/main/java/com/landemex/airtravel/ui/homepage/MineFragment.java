package com.landemex.airtravel.ui.homepage;

import com.landemex.airtravel.common.base.BaseFragment;

// Placeholder: the screen is written by the issue that joins its area.
public class MineFragment extends BaseFragment {
}
