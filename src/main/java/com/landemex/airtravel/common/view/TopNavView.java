/*
 * Draws a shared top navigation bar from XML attributes: a back area with icon and optional text,
 * a title with text and image, and a right frame with icon and text. The two-argument constructor
 * reads the peaf_nav_bar attributes into fields with getConfig, then initView inflates the layout
 * and applies them, so getConfig must run first. Visibility flags use SHOW and HIDE. Clicks on the
 * back area and right frame go through one listener to an optional OnCommonMenuClickListener. Most
 * setters update both the stored field and the live child view.
 */
package com.landemex.airtravel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.utils.LogUtils;

/**
 * 公共标题栏
 */
public class TopNavView extends RelativeLayout {

    /**
     * Visibility flag values. When the layout is built, any value other than SHOW means GONE; the
     * setHide setters accept only these two values.
     */
    public static final int SHOW = 1;
    public static final int HIDE = -1;
    private LinearLayout rightFrame;
    private RelativeLayout mainLayout;
    private ImageView leftImage;
    private String leftText;
    private Drawable leftBtnDrawable;
    private String titleText;
    private Drawable titleImage;
    private TextView titleView, rightTitleView, leftTv;
    private ImageView titleImageView;

    private ImageView rightImageView;

    private Drawable rightBtn;
    private String rightText;

    private int leftTxtColor, titleColor, rightTxtColor, bgColor;

    /**
     * Everything starts visible except the left text, which appears only if its attribute is set
     * to SHOW.
     */
    private int hideLeft = SHOW;
    private int hideTitle = SHOW;
    private int hideTitleImage = SHOW;
    private int hideRight = SHOW;
    private int hideRightBtn = SHOW;
    private int hideRightTitle = SHOW;
    private int hideLeftTxt = HIDE;

    /**
     * Optional; when null, clicks are only logged.
     */
    private OnCommonMenuClickListener peafMenulistener;

    public interface OnCommonMenuClickListener {

        void onRightClick();

        void onBackClick();

    }

    public TopNavView(Context context) {
        // Delegates so both constructors run getConfig and then initView.
        this(context, null);
    }

    public TopNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getConfig(context, attrs);
        initView(context);
    }

    // attribute indices within R.styleable.peaf_nav_bar
    private void getConfig(Context context, AttributeSet attrs) {
        // Each attribute is read only if present, so absent ones keep the field defaults: colors
        // stay 0 (fully transparent ARGB), strings and drawables stay null. The white fallback
        // given to getColor is not reached, because hasValue was checked first.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.peaf_nav_bar);
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_bg_color)) {
            bgColor = ta.getColor(R.styleable.peaf_nav_bar_nav_bg_color, getResources().getColor(R.color.white));
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_left_text_color)) {
            leftTxtColor = ta.getColor(R.styleable.peaf_nav_bar_nav_left_text_color, getResources().getColor(R.color.white));
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_left_text)) {
            leftText = ta.getString(R.styleable.peaf_nav_bar_nav_left_text);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_left_drawable)) {
            leftBtnDrawable = ta.getDrawable(R.styleable.peaf_nav_bar_nav_left_drawable);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_hide_left)) {
            hideLeft = ta.getInt(R.styleable.peaf_nav_bar_nav_hide_left, SHOW);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_hide_left_text)) {
            hideLeftTxt = ta.getInt(R.styleable.peaf_nav_bar_nav_hide_left_text, SHOW);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_title_text)) {
            titleText = ta.getString(R.styleable.peaf_nav_bar_nav_title_text);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_title_drawable)) {
            titleImage = ta.getDrawable(R.styleable.peaf_nav_bar_nav_title_drawable);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_hide_title)) {
            hideTitle = ta.getInt(R.styleable.peaf_nav_bar_nav_hide_title, SHOW);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_hide_title_image)) {
            hideTitleImage = ta.getInt(R.styleable.peaf_nav_bar_nav_hide_title_image, SHOW);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_title_color)) {
            titleColor = ta.getColor(R.styleable.peaf_nav_bar_nav_title_color, getResources().getColor(R.color.white));
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_right_text_color)) {
            rightTxtColor = ta.getColor(R.styleable.peaf_nav_bar_nav_right_text_color, getResources().getColor(R.color.white));
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_right_drawable)) {
            rightBtn = ta.getDrawable(R.styleable.peaf_nav_bar_nav_right_drawable);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_right_text)) {
            rightText = ta.getString(R.styleable.peaf_nav_bar_nav_right_text);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_hide_right)) {
            hideRight = ta.getInt(R.styleable.peaf_nav_bar_nav_hide_right, SHOW);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_hide_right_btn)) {
            hideRightBtn = ta.getInt(R.styleable.peaf_nav_bar_nav_hide_right_btn, SHOW);
        }
        if (ta.hasValue(R.styleable.peaf_nav_bar_nav_hide_right_title)) {
            hideRightTitle = ta.getInt(R.styleable.peaf_nav_bar_nav_hide_right_title, SHOW);
        }
        // Must follow the last read; the TypedArray cannot be used after recycle.
        ta.recycle();
    }

    private void initView(Context context) {
        // With attachToRoot true the children are added under this view and inflate returns this
        // view, so the lookups below search the whole bar.
        View layout = LayoutInflater.from(context).inflate(R.layout.peaf_common_top_menu_layout, this, true);
        RelativeLayout backBtn = layout.findViewById(R.id.rl_back_btn);
        // clickListener is a field initializer, which runs after super() and before this
        // constructor body, so it is already set here; it tells the two areas apart by view id.
        backBtn.setOnClickListener(clickListener);
        mainLayout = layout.findViewById(R.id.main_layout);
        leftTv = layout.findViewById(R.id.txt_left_tag);
        leftImage = layout.findViewById(R.id.peaf_common_menu_leftimage);
        titleView = layout.findViewById(R.id.peaf_common_menu_titleview);
        titleImageView = layout.findViewById(R.id.peaf_common_menu_titleimage);
        rightFrame = layout.findViewById(R.id.peaf_common_menu_rightframe);
        rightImageView = layout.findViewById(R.id.peaf_common_menu_rightimage);
        rightTitleView = layout.findViewById(R.id.peaf_common_menu_righttext);
        rightFrame.setOnClickListener(clickListener);
        //set attr

        mainLayout.setBackgroundColor(bgColor);

        // leftTxtColor is applied only together with text, and stays 0 if its attribute was
        // absent.
        if (leftText != null) {
            leftTv.setText(leftText);
            leftTv.setTextColor(leftTxtColor);
        }
        // Example: nav_hide_left_text unset keeps HIDE, giving GONE; setting it to 1 gives
        // VISIBLE.
        leftTv.setVisibility(hideLeftTxt == SHOW ? VISIBLE : GONE);

        if (leftBtnDrawable != null) {
            leftImage.setImageDrawable(leftBtnDrawable);
        }
        leftImage.setVisibility(hideLeft == SHOW ? VISIBLE : GONE);
        // Title color is applied only when title text came from XML; setTitleText later does not
        // set a color.
        if (titleText != null) {
            titleView.setText(titleText);
            titleView.setTextColor(titleColor);
        }
        if (titleImage != null) {
            titleImageView.setImageDrawable(titleImage);
        }
        titleView.setVisibility(hideTitle == SHOW ? VISIBLE : GONE);
        titleImageView.setVisibility(hideTitleImage == SHOW ? VISIBLE : GONE);
        if (rightBtn != null) {
            rightImageView.setImageDrawable(rightBtn);
        }
        if (rightText != null) {
            rightTitleView.setText(rightText);
            rightTitleView.setTextColor(rightTxtColor);
        }
        // The frame, its icon and its text each have their own flag, applied separately.
        rightFrame.setVisibility(hideRight == SHOW ? VISIBLE : GONE);
        rightImageView.setVisibility(hideRightBtn == SHOW ? VISIBLE : GONE);
        rightTitleView.setVisibility(hideRightTitle == SHOW ? VISIBLE : GONE);
    }

    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Right clicks log after the callback, back clicks log before it.
            switch (view.getId()) {
                case R.id.peaf_common_menu_rightframe:
                    if (peafMenulistener != null) {
                        peafMenulistener.onRightClick();
                    }
                    LogUtils.e("NAV", "right menu clicked");
                    break;
                case R.id.rl_back_btn:
                    LogUtils.e("NAV", "left menu clicked");
                    if (peafMenulistener != null) {
                        peafMenulistener.onBackClick();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public ImageView getLeftImage() {
        return leftImage;
    }

    /**
     * Replaces only the stored reference; the new view is not attached, and later setters such as
     * setHideLeft act on it instead of the inflated one.
     */
    public void setLeftImage(ImageView leftImage) {
        this.leftImage = leftImage;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public ImageView getTitleImageView() {
        return titleImageView;
    }

    public void setTitleImageView(ImageView titleImageView) {
        this.titleImageView = titleImageView;
    }

    public LinearLayout getRightFrame() {
        return rightFrame;
    }

    public void setRightFrame(LinearLayout rightFrame) {
        this.rightFrame = rightFrame;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setRightImageView(ImageView rightImageView) {
        this.rightImageView = rightImageView;
    }

    /**
     * Sets the background rather than the image drawable, and leaves rightBtn unchanged.
     */
    public void setRightIcon(int id) {
        rightImageView.setBackgroundResource(id);
    }

    public TextView getRightTitleView() {
        return rightTitleView;
    }

    public void setRightTitleView(TextView rightTitleView) {
        this.rightTitleView = rightTitleView;
    }

    public Drawable getLeftBtnDrawable() {
        return leftBtnDrawable;
    }

    /**
     * Updates both the stored drawable and the inflated icon.
     */
    public void setLeftBtnDrawable(Drawable leftBtnDrawable) {
        this.leftBtnDrawable = leftBtnDrawable;
        leftImage.setImageDrawable(leftBtnDrawable);
    }

    public int getHideLeft() {
        return hideLeft;
    }

    /**
     * Values other than SHOW or HIDE are ignored, leaving flag and view unchanged; setHideLeft(0)
     * does nothing.
     */
    public void setHideLeft(int hideLeft) {
        if (hideLeft == SHOW || hideLeft == HIDE) {
            this.hideLeft = hideLeft;
            leftImage.setVisibility(hideLeft == SHOW ? VISIBLE : GONE);
        }
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * Sets the text only; the color stays whatever initView applied.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        titleView.setText(titleText);
    }

    public Drawable getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(Drawable titleImage) {
        this.titleImage = titleImage;
        titleImageView.setImageDrawable(titleImage);
    }

    public int getHideTitle() {
        return hideTitle;
    }

    /**
     * Same rule as setHideLeft: only SHOW or HIDE take effect.
     */
    public void setHideTitle(int hideTitle) {
        if (hideTitle == SHOW || hideTitle == HIDE) {
            this.hideTitle = hideTitle;
            titleView.setVisibility(hideTitle == SHOW ? VISIBLE : GONE);
        }
    }

    public int getHideTitleImage() {
        return hideTitleImage;
    }

    /**
     * Only SHOW or HIDE take effect; other values are ignored.
     */
    public void setHideTitleImage(int hideTitleImage) {
        if (hideTitleImage == SHOW || hideTitleImage == HIDE) {
            this.hideTitleImage = hideTitleImage;
            titleImageView.setVisibility(hideTitleImage == SHOW ? VISIBLE : GONE);
        }
    }

    public Drawable getRightBtn() {
        return rightBtn;
    }

    /**
     * Updates both the stored drawable and the right icon's image, separate from the background
     * set by setRightIcon.
     */
    public void setRightBtn(Drawable rightBtn) {
        this.rightBtn = rightBtn;
        rightImageView.setImageDrawable(rightBtn);
    }

    public String getRightText() {
        return rightText;
    }

    /**
     * Sets the text only; the color stays whatever initView applied.
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;
        rightTitleView.setText(rightText);
    }

    public int getHideRight() {
        return hideRight;
    }

    /**
     * Hides the whole right frame; the icon and text flags keep their own values.
     */
    public void setHideRight(int hideRight) {
        if (hideRight == SHOW || hideRight == HIDE) {
            this.hideRight = hideRight;
            rightFrame.setVisibility(hideRight == SHOW ? VISIBLE : GONE);
        }
    }

    public int getHideRightBtn() {
        return hideRightBtn;
    }

    /**
     * Only SHOW or HIDE take effect; other values are ignored.
     */
    public void setHideRightBtn(int hideRightBtn) {
        if (hideRightBtn == SHOW || hideRightBtn == HIDE) {
            this.hideRightBtn = hideRightBtn;
            rightImageView.setVisibility(hideRightBtn == SHOW ? VISIBLE : GONE);
        }
    }

    public int getHideRightTitle() {
        return hideRightTitle;
    }

    /**
     * Only SHOW or HIDE take effect; other values are ignored.
     */
    public void setHideRightTitle(int hideRightTitle) {
        if (hideRightTitle == SHOW || hideRightTitle == HIDE) {
            this.hideRightTitle = hideRightTitle;
            rightTitleView.setVisibility(hideRightTitle == SHOW ? VISIBLE : GONE);
        }
    }

    public OnCommonMenuClickListener getPeafMenulistener() {
        return peafMenulistener;
    }

    /**
     * clickListener reads this field at click time, so a change takes effect on the next click.
     */
    public void setPeafMenulistener(OnCommonMenuClickListener peafMenulistener) {
        this.peafMenulistener = peafMenulistener;
    }

}
