/*
 * Shows a message dialog with a title, icon, message and up to two buttons as an overlay on the
 * current Activity's content view. A constructor inflates the layout and uses optional button
 * labels to decide which buttons appear. show adds the overlay and plays a mask fade and frame
 * grow; dismiss plays the reverse and removes the overlay once the mask fade ends. The isShowing
 * flag, shared by show, dismiss and endAnim, keeps these calls balanced even when show arrives
 * during the fade-out. Clicks on the buttons and the message report an index through CallBack.
 */
package com.landemex.airtravel.common.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;

/**
 * 描述： 自定义消息Dialog
 */
public class PeafDialog extends RelativeLayout{

	/**
	 * Values passed to CallBack.doNext: 0 for the done button, 1 for cancel, 2 for a click on the
	 * message text.
	 */
	public static final int DONE_INDEX = 0;
	public static final int CANCEL_INDEX = 1;
	public static final int CONTACT_CUSTOMER_SERVICE = 2;
	private CallBack callBack;
	private ViewGroup rootView;

	private RelativeLayout dialogMainFrame; // 供外部使用的RelativeLayout容器主体

	private ViewGroup decorView;
	private View maskView;
	private ImageView titleIco;
	private TextView titleView;
	private TextView messageView;
	private Button cancelBtn;
	private Button donelBtn;

	/**
	 * When true, a touch-down on the mask outside the dialog frame dismisses the dialog.
	 */
	private boolean hideWhenTuchOutSilder = true;
	/**
	 * True from show until dismiss; endAnim reads it to decide whether to remove the overlay.
	 */
	private boolean isShowing;

	public PeafDialog(Context context) {
		super(context);
		initView(context, null);
	}

	/**
	 * These two constructors do not inflate the layout, so every view field stays null.
	 */
	public PeafDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PeafDialog(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Labels: none or null keep the layout's texts. One label shows a single button. Two or more
	 * set cancel and then done, and extra labels are ignored.
	 */
	public PeafDialog(Context context, String... btns) {
		super(context);
		initView(context, btns);
	}

	/**
	 * 初始化布局文件
	 * 
	 * @param context
	 * @param btns 按钮标题
	 */
	private void initView(Context context, String[] btns) {
		// The context must be an Activity or this cast throws.
		decorView = ((Activity) context).getWindow()
				.getDecorView().findViewById(android.R.id.content);
		rootView = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.peafowl_dialog_layout, null);
		rootView.setClickable(true);
		maskView = rootView
				.findViewById(R.id.peaf_common_imageselector_maskview);
		dialogMainFrame = rootView
				.findViewById(R.id.peaf_dialog_frame);
		titleIco = rootView
				.findViewById(R.id.peaf_peaf_dialog_title_icon_view);
		titleView = rootView
				.findViewById(R.id.peaf_peaf_dialog_title_view);
		messageView = rootView
				.findViewById(R.id.dialog_message_content_textview);
		cancelBtn = rootView.findViewById(R.id.dialog_cancel_button);
		donelBtn = rootView.findViewById(R.id.dialog_done_button);
		// clickListener comes from a field initializer, which runs before any constructor body, so
		// it is already set here.
		cancelBtn.setOnClickListener(clickListener);
		donelBtn.setOnClickListener(clickListener);

		messageView.setOnClickListener(clickListener);

		if (btns != null && btns.length > 0) {
			// With one label, the label decides which button stays: exactly "cancel" hides done,
			// anything else hides cancel. Either way the done button's left margin is zeroed and
			// its text set to the label. So "OK" shows only done, reading OK, while with "cancel"
			// the visible cancel button keeps its layout text.
			if (btns.length == 1) {
				if ("cancel".equals(btns[0])) {
					donelBtn.setVisibility(GONE);
				} else {
					cancelBtn.setVisibility(GONE);
				}
				LayoutParams params = (LayoutParams) donelBtn.getLayoutParams();
				params.leftMargin = 0;
				donelBtn.setLayoutParams(params);
				donelBtn.setText(btns[0]);
			} else {
				cancelBtn.setText(btns[0]);
				donelBtn.setText(btns[1]);
			}
		}

		maskView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Returning false leaves the touch to the mask's own handling when outside touches
				// are not meant to dismiss.
				if (!hideWhenTuchOutSilder)
					return false;
				// Only an ACTION_DOWN outside the frame dismisses, but every event is consumed
				// while the option is on.
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (isShouldHideInput(dialogMainFrame, motionEvent)) {
						dismiss();
					}
				}
				return true;
			}
		});
	}

	/**
	 * Sets the key listener on this view, not on rootView.
	 */
	public void setKeyListener(OnKeyListener keylistener) {
		this.setOnKeyListener(keylistener);
	}
	
	OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			// Done only reports DONE_INDEX; the dialog stays until the caller dismisses it.
			case R.id.dialog_done_button:
				if (callBack != null) {
					callBack.doNext(DONE_INDEX);
				}
				break;

			case R.id.dialog_cancel_button:
				// Cancel reports when a callback is set, and dismisses either way.
				if (callBack != null) {
					callBack.doNext(CANCEL_INDEX);
				}
				dismiss();
				break;
			// A click on the message reports CONTACT_CUSTOMER_SERVICE and does not dismiss.
			case R.id.dialog_message_content_textview:
				if (callBack != null) {
					callBack.doNext(CONTACT_CUSTOMER_SERVICE);
					
				}
				break;
			default:

				break;
			}
		}
	};

	@SuppressWarnings("static-access")
	private void startAnim() {
		// The mask fades in to 0.7 alpha over 300 ms while the frame scales from 0 to 1, briefly
		// passing full size because of the overshoot interpolator.
		ObjectAnimator anim = ObjectAnimator.ofFloat(maskView, ALPHA, 0, 0.7f)
				.setDuration(300);
		anim.start();

		this.hideWidthDuration(0);
		ObjectAnimator frameAnimShow = ObjectAnimator.ofFloat(dialogMainFrame,
				"mgg", 0, 1).setDuration(300);
		frameAnimShow.setInterpolator(new OvershootInterpolator());
		frameAnimShow.start();
		frameAnimShow
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float cVal = (Float) animation.getAnimatedValue();
						dialogMainFrame.setScaleX(cVal);
						dialogMainFrame.setScaleY(cVal);
					}
				});

	}

	/**
	 * 以duration为时间消失
	 * 
	 * @param duration
	 */
	@SuppressWarnings("static-access")
	public void hideWidthDuration(long duration) {
		// Shrinks the frame from scale 1 to 0 over duration milliseconds, setting scale from each
		// animated value; the overlay stays attached.
		ObjectAnimator frameAnimHide = ObjectAnimator.ofFloat(dialogMainFrame, "mgg", 
				1, 0).setDuration(duration);
		frameAnimHide.start();
		frameAnimHide
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float cVal = (Float) animation.getAnimatedValue();
						dialogMainFrame.setScaleX(cVal);
						dialogMainFrame.setScaleY(cVal);
					}
				});
	}

	@SuppressWarnings("static-access")
	private void endAnim() {
		// The mask fades from 0.9 to 0 over 350 ms while the frame shrinks over 300 ms, so removal
		// waits on the longer mask fade.
		ObjectAnimator anim = ObjectAnimator.ofFloat(maskView, ALPHA, 0.9f, 0)
				.setDuration(350);
		anim.start();

		this.hideWidthDuration(300);

		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Shown again during the fade: the view stays.
				if (!isShowing) {
					decorView.removeView(rootView);
				}
			}
		});
	}

	/**
	 * 显示Dialog
	 */
	public void show() {
		// The guards keep repeated show calls, and a show during the fade of a dismiss, from
		// adding rootView twice, which addView would reject.
		if (!isShowing) {
			isShowing = true;
			// getParent is non-null when show follows dismiss within the 350 ms fade, because
			// removal has not yet run; in that case only the animations restart.
			if (rootView.getParent() == null) {
				decorView.addView(rootView);
			}
			startAnim();
		}
	}

	/**
	 * 销毁Dialog
	 */
	public void dismiss() {
		// A dismiss while not showing does nothing. The flag is cleared right after the fade
		// starts, so a show during the fade sets it back before endAnim checks it.
		if (isShowing) {
			endAnim();
			isShowing = false;
		}
	}


	/**
	 * 根据触摸的位置确定是否点在了对话框区域之外
	 * 
	 * @param v
	 * @param event
	 * @return
	 */
	private boolean isShouldHideInput(View v, MotionEvent event) {
		// Compares the raw screen touch point with the frame's on-screen bounds, and the tests are
		// strict, so edges count as outside. For a frame at (100, 200) sized 300 by 400, the
		// bounds are x 100 to 400 and y 200 to 600. A touch at (50, 300) returns true; one at
		// (250, 300) returns false. A null or non-RelativeLayout view returns false.
		if (v != null && v instanceof RelativeLayout) {
			int[] leftTop = { 0, 0 };
			//获取对话框当前的location位置
			v.getLocationOnScreen(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getRawX() > left && event.getRawX() < right
					&& event.getRawY() > top && event.getRawY() < bottom) {
				// 点击的是对话框区域
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * 设置图标
	 */
	public void setTitleIcon(int res) {
		titleIco.setImageResource(res);
	}

	/**
	 * 设置标题
	 */
	public void setTitle(String title) {
		titleView.setText(title);
		// Only this setter makes the title visible; setTitle with a color and title() leave
		// visibility unchanged.
		titleView.setVisibility(VISIBLE);
	}
	/**
	 * 设置标题
	 */
	public void setTitle(String title,int colorRef) {
		titleView.setText(title);
		// colorRef is passed to setTextColor, so it must be a color value, not a resource id.
		titleView.setTextColor(colorRef);
	}

	/**
	 * 设置消息内容
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		messageView.setText(message);
	}

	/**
	 * 设置html文本提示消息
	 * 
	 * @param htmlText
	 */
	public void setMessageByHtml(String htmlText) {
		messageView.setText(Html.fromHtml(htmlText));
	}

	/**
	 * 设置富文本消息内容
	 * 
	 * @param spanned
	 */
	public void setMessage(Spanned spanned) {
		messageView.setText(spanned);
	}

	/**
	 * 设置取消按钮的标题
	 * 
	 * @param text
	 */
	public void setCancelText(String text) {
		cancelBtn.setText(text);
	}

	/**
	 * 设置取消按钮的标题颜色
	 * 
	 * @param colorRef
	 */
	public void setCancelTextColr(int colorRef) {
		cancelBtn.setTextColor(colorRef);
	}

	/**
	 * 设置取消按钮的标题和标题颜色
	 * 
	 * @param text
	 * @param colorRef
	 */
	public void setCancelTextAndColr(String text, int colorRef) {
		cancelBtn.setTextColor(colorRef);
		cancelBtn.setText(text);
	}

	/**
	 * 设置取消按钮背景
	 * 
	 * @param resRef
	 */
	public void setCancelBackground(int resRef) {
		cancelBtn.setBackgroundResource(resRef);
	}
	

	/**
	 * 设置回调接口
	 */
	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}
	
	

	/**
	 * 设置确定按钮标题
	 * 
	 * @param text
	 *            确定按钮标题
	 */
	public void setDoneText(String text) {
		donelBtn.setText(text);
	}

	/**
	 * 设置确定按钮标题颜色
	 * 
	 * @param colorRef
	 */
	public void setDoneTextColr(int colorRef) {
		donelBtn.setTextColor(colorRef);
	}

	/**
	 * 设置确定按钮标题和标题颜色
	 * 
	 * @param text
	 * @param colorRef
	 */
	public void setDoneTextAndColr(String text, int colorRef) {
		donelBtn.setTextColor(colorRef);
		donelBtn.setText(text);
	}

	/**
	 * 设置图标
	 * @param resRef
	 */
	public PeafDialog icon(int resRef) {
		// Sets the background, while setTitleIcon sets the image content, so both can show at
		// once.
		titleIco.setBackgroundResource(resRef);
		return this;
	}

	/**
	 * 设置标题
	 * @param title
	 */
	public PeafDialog title(String title) {
		titleView.setText(title);
		return this;
	}
	
	/**
	 * 设置标题颜色
	 * @param colorRef
	 */
	public PeafDialog titleColor(int colorRef) {
		titleView.setTextColor(colorRef);
		return this;
	}

	/**
	 * 设置消息内容
	 * @param msg
	 */
	public PeafDialog message(String msg) {
		messageView.setText(msg);
		return this;
	}
	
	/**
	 * 设置消息内容
	 * @param msg
	 * @param gravity
	 */
	public PeafDialog message(String msg,int gravity) {
		messageView.setText(msg);
		messageView.setGravity(gravity) ;
		return this;
	}

	/**
	 * 设置html文本提示消息
	 * 
	 * @param msg
	 * @return
	 */
	public PeafDialog htmlMessage(String msg) {
		messageView.setText(Html.fromHtml(msg));
		return this;
	}

	/**
	 * 设置取消按钮的标题
	 * @param txt
	 */
	public PeafDialog cancelText(String txt) {
		cancelBtn.setText(txt);
		return this;
	}

	/**
	 * 设置取消按钮的标题颜色
	 * @param colorRef
	 */
	public PeafDialog cancelColor(int colorRef) {
		cancelBtn.setTextColor(colorRef);
		return this;
	}
	
	/**
	 * 设置取消按钮背景
	 * 
	 * @param resRef
	 */
	public PeafDialog cancelbg(int resRef) {
		cancelBtn.setBackgroundResource(resRef);
		return this;
	}
	
	/**
	 * 设置确定按钮的标题
	 * @param txt
	 */
	public PeafDialog doneText(String txt) {
		donelBtn.setText(txt);
		return this;
	}


	/**
	 * 设置确定按钮的标题颜色
	 * @param colorRef
	 */
	public PeafDialog doneColor(int colorRef) {
		donelBtn.setTextColor(colorRef);
		return this;
	}
	/**
	 * 设置确定按钮背景
	 * @param resRef
	 */
	public PeafDialog donelbg(int resRef) {
		donelBtn.setBackgroundResource(resRef);
		return this;
	}

	/**
	 * 点击按钮后回调
	 * 
	 * @param callBack
	 * @return
	 */
	public PeafDialog call(CallBack callBack) {
		// Same field as setCallBack; the last callback set receives every click.
		this.callBack = callBack;
		return this;
	}

	/**
	 * 设置确定按钮背景
	 * 
	 * @param resRef
	 */
	public void setDoneBackground(int resRef) {
		donelBtn.setBackgroundResource(resRef);
	}
	

	/**
	 * 回调接口
	 * 
	 */
	public interface CallBack {
		/**
		 * 执行下面的
		 */
		public void doNext(int clickId);
	}

	public CallBack getCallBack() {
		return this.callBack;
	}

	public boolean isHideWhenTuchOutSilder() {
		return hideWhenTuchOutSilder;
	}

	/**
	 * Read on every mask touch, so a change takes effect even while the dialog is showing.
	 */
	public void setHideWhenTuchOutSilder(boolean hideWhenTuchOutSilder) {
		this.hideWhenTuchOutSilder = hideWhenTuchOutSilder;
	}
}
