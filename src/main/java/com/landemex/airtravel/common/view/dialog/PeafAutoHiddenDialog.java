/*
 * Shows a success-or-failure notice as an overlay on the current Activity's content view rather
 * than in a separate window. A constructor inflates the layout and finds its views. Setters and
 * chainable methods then fill in the icon, the two message lines, the stay time and the callback.
 * show adds the overlay, fades the mask in, grows the frame, and schedules dismiss when a stay
 * time is set. dismiss, also reached through the OK button, fades the mask out, shrinks the frame,
 * removes the overlay and runs the callback once.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;

/**
 * 描述： 自定义成功失败提示Dialog
 */
public class PeafAutoHiddenDialog extends RelativeLayout{

	/**
	 * Type values: SUCCESS selects the check-mark icon and a darker first line; any other value,
	 * FAIL included, selects the exclamation icon.
	 */
	public static final int SUCCESS = 0;
	public static final int FAIL = 1;
	private RelativeLayout dialogMainFrame; //供外部使用的RelativeLayout容器主体
	private ViewGroup rootView;
	
	private ViewGroup decorView;
	private View maskView;
	private ImageView icoView;
	private TextView messageView;
	private TextView tvOkBtn;
	private TextView tvTwoLineMessage;
	private CallBack callBack;
	/**
	 * Stay time in milliseconds between show and the automatic dismiss; zero or less, and 0 is the
	 * default, keeps the notice up until the OK button is pressed.
	 */
	private long duration;
	/**
	 * Read only by message to pick text sizes and colors. Only setType assigns it, so until then
	 * it stays 0, which equals SUCCESS.
	 */
	private int type;
	
	public PeafAutoHiddenDialog(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * 初始化布局文件
	 * @param context
	 */
	private void initView(Context context) {
		// The context must be an Activity or this cast throws; the overlay is added to the content
		// view so it lies over the screen's layout.
		decorView = ((Activity)context).getWindow().getDecorView().findViewById(android.R.id.content);
		rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.peafowl_dialog_auto_hidden_layout, null);
		// A clickable root consumes touches, so views under the overlay do not receive them while
		// it is shown.
		rootView.setClickable(true);
		maskView = rootView.findViewById(R.id.peaf_common_imageselector_maskview);
		dialogMainFrame = rootView.findViewById(R.id.peaf_dialog_frame);
		icoView = rootView.findViewById(R.id.peaf_peaf_dialog_title_icon_view);
		messageView = rootView.findViewById(R.id.dialog_message_content_textview);
		tvOkBtn = rootView.findViewById(R.id.ok_btn);
		tvOkBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss() ;
			}
		});
		tvTwoLineMessage = rootView.findViewById(R.id.dialog_message_content_two_textview);
	}

	/**
	 * These two constructors do not inflate the layout, so every view field stays null.
	 */
	public PeafAutoHiddenDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PeafAutoHiddenDialog(Context context, AttributeSet attrs,
            int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * Styles the text from the type argument directly; the type field keeps its default.
	 */
	public PeafAutoHiddenDialog(Context context,int type,String message) {
		super(context);
		initView( context,type,message);
	}
	
	/**
	 * 初始化布局文件
	 * @param context
	 */
	private void initView(Context context,int type,String message) {
		decorView = ((Activity)context).getWindow().getDecorView().findViewById(android.R.id.content);
		rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.peafowl_dialog_auto_hidden_layout, null);
		rootView.setClickable(true);
		maskView = rootView.findViewById(R.id.peaf_common_imageselector_maskview);
		dialogMainFrame = rootView.findViewById(R.id.peaf_dialog_frame);
		icoView = rootView.findViewById(R.id.peaf_peaf_dialog_title_icon_view);
		messageView = rootView.findViewById(R.id.dialog_message_content_textview);
		tvOkBtn = rootView.findViewById(R.id.ok_btn);
		tvOkBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss() ;
			}
		});
		tvTwoLineMessage = rootView.findViewById(R.id.dialog_message_content_two_textview);
		// The message needs a colon followed by text. "Saved:Back to list" gives a first line
		// "Saved" and a second line "Back to list". With "Saved:" split drops the trailing empty
		// piece and temp[1] is out of range. Text after a second colon is dropped.
		String [] temp = message.split(":") ;
		messageView.setText(temp[0]);
		tvTwoLineMessage.setText(temp[1]);
		
		// On success the first line is 16 in black_1 over a 13 second line; otherwise both lines
		// are 13 in calendar_enable_color.
		if(type==SUCCESS){
			icoView.setBackgroundResource(R.drawable.check_mark); ;
			messageView.setTextSize(16);
			messageView.setTextColor(getResources().getColor(R.color.black_1));
			tvTwoLineMessage.setTextSize(13);
			tvTwoLineMessage.setTextColor(getResources().getColor(R.color.calendar_enable_color));
		}else{
			icoView.setBackgroundResource(R.drawable.exclamatory_mark); ;
			messageView.setTextSize(13);
			messageView.setTextColor(getResources().getColor(R.color.calendar_enable_color));
			tvTwoLineMessage.setTextSize(13);
			tvTwoLineMessage.setTextColor(getResources().getColor(R.color.calendar_enable_color));
		}
	}
	
	@SuppressWarnings("static-access")
	private void startAnim() {
		// The mask fades in to 0.7 alpha over 300 ms while the frame scales from 0 to 1. The
		// overshoot interpolator carries the frame slightly past full size before it settles.
		ObjectAnimator anim = ObjectAnimator.ofFloat(maskView, ALPHA, 0,0.7f).setDuration(300);
		anim.start();
		
		// Starts a zero-length shrink to scale 0 before the grow animation starts.
		this.hideWidthDuration(0) ;
		ObjectAnimator frameAnimShow = ObjectAnimator.ofFloat(dialogMainFrame, "mgg", 0, 1).setDuration(300);
		frameAnimShow.setInterpolator(new OvershootInterpolator());
		frameAnimShow.start();
		// Scale is applied here from each animated value, not through the animated property name.
		frameAnimShow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

		    @Override
		    public void onAnimationUpdate(ValueAnimator animation) {
		    	float cVal= (Float) animation.getAnimatedValue();
		        dialogMainFrame.setScaleX(cVal);
		        dialogMainFrame.setScaleY(cVal);
		    }
		   });
	}
	
	/**
	 * 以duration为时间消失
	 * @param duration
	 */
	@SuppressWarnings("static-access")
	public void hideWidthDuration(long duration){
		// Shrinks the frame from scale 1 to 0 over duration milliseconds, using the same
		// listener-driven scaling as the grow animation; it does not remove the overlay.
		ObjectAnimator frameAnimHide = ObjectAnimator.ofFloat(dialogMainFrame, "mgg", 1,0).setDuration(duration);
		frameAnimHide.start();
		frameAnimHide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

		    @Override
		    public void onAnimationUpdate(ValueAnimator animation) {
		    	float cVal= (Float) animation.getAnimatedValue();
		        dialogMainFrame.setScaleX(cVal);
		        dialogMainFrame.setScaleY(cVal);
		    }
		   });
	}
	
	
	@SuppressWarnings("static-access")
	private void endAnim() {
		// The mask fades from 0.9 to 0 over 350 ms while the frame shrinks over 300 ms. The frame
		// is therefore already gone when the mask animation ends and removal runs.
		ObjectAnimator anim = ObjectAnimator.ofFloat(maskView, ALPHA, 0.9f,0).setDuration(350);
		anim.start();
		
		this.hideWidthDuration(300) ;
		
		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Removal is tied to the end of the longer mask fade, so both animations finish on
				// screen.
				decorView.removeView(rootView);
				// Cleared first, so a callback that dismisses again is not called a second time.
				CallBack next = callBack;
				callBack = null;
				if(next != null){
					next.doNext();
				}
			}
		});
	}
	
	@SuppressWarnings("static-access")
	public void show(){
		// Each call adds rootView to the content view and plays the entry animation.
		decorView.addView(rootView);
		startAnim();
		// Hides itself once the stay time set by duration() or setDuration() has passed.
		if(duration > 0){
			// Posted on rootView, so dismiss runs on the UI thread duration milliseconds after
			// show.
			rootView.postDelayed(new Runnable() {
				@Override
				public void run() {
					dismiss();
				}
			}, duration);
		}
	}
	
	@SuppressWarnings("static-access")
	public void dismiss(){
		// Both the OK button and the delayed task from show end up here.
		endAnim();
	}
	
	/**
	 * 设置图片
	 * @param res
	 */
	public void setIcon(int res){
		// Sets the image content, which is drawn over the background drawable that setType, type
		// and icon set.
		icoView.setImageResource(res);
	}
	
	/**
	 * 设置提示类型
	 * @param type
	 */
	public void setType(int type){
		// Unlike type(int), this stores the value for message and uses the check_mark and
		// exclamatory_mark drawables.
		this.type = type;
		if(type == SUCCESS){
			icoView.setBackgroundResource(R.drawable.check_mark); ;
		}else{
			icoView.setBackgroundResource(R.drawable.exclamatory_mark); 
		}
	}
	
	/**
	 * 设置消息内容
	 * @param message
	 */
	public void setMessage(String message){
		messageView.setText(message);
	}
	
	
	/**
	 * 设置html文本提示消息
	 * @param htmlText
	 */
	public void setMessageByHtml(String htmlText){
		// Html.fromHtml turns the markup into styled text; only the first message line changes.
		messageView.setText(Html.fromHtml(htmlText));
	}
	
	/**
	 * 设置富文本消息内容
	 * @param spanned
	 */
	public void setMessage(Spanned spanned){
		messageView.setText(spanned);
	}
	/**
	 * 设置提示停留时间
	 * @param duration
	 */
	public void setDuration(long duration){
		// Same field as duration(long). show reads it, so it must be set before show to take
		// effect.
		this.duration = duration;
	}
	
	
	/**
	 * 设置提示类型
	 * @param type
	 */
	public PeafAutoHiddenDialog type(int type){
		// Uses the peaf_dialog_success_ico and peaf_dialog_fail_ico drawables and does not store
		// the type, so message styling is unaffected.
		if(type == SUCCESS){
			icoView.setBackgroundResource(R.drawable.peaf_dialog_success_ico); ;
		}else{
			icoView.setBackgroundResource(R.drawable.peaf_dialog_fail_ico); 
		}
    	return this;
	}
	
	/**
	 * 设置图片
	 * @param resRef
	 */
	public PeafAutoHiddenDialog icon(int resRef){
		icoView.setBackgroundResource(resRef);
		return this;
	}
	
	/**
	 * 设置消息内容
	 * @param msg 格式： 第一行:第二行
	 */
	public PeafAutoHiddenDialog message(String msg){
		// Same colon split and input rule as the type constructor, but sizes are one larger: 17
		// and 14 on success, 14 and 14 otherwise.
		String [] temp = msg.split(":") ;
		messageView.setText(temp[0]);
		tvTwoLineMessage.setText(temp[1]);
		if(type==SUCCESS){
			messageView.setTextSize(17);
			messageView.setTextColor(getResources().getColor(R.color.black_1));
			tvTwoLineMessage.setTextSize(14);
			tvTwoLineMessage.setTextColor(getResources().getColor(R.color.calendar_enable_color));
		}else{
			
			messageView.setTextSize(14);
			messageView.setTextColor(getResources().getColor(R.color.calendar_enable_color));
			tvTwoLineMessage.setTextSize(14);
			tvTwoLineMessage.setTextColor(getResources().getColor(R.color.calendar_enable_color));
		}
    	return this;
	}
	
	
	/**
	 * 设置html文本提示消息
	 * @param msg
	 * @return
	 */
	public PeafAutoHiddenDialog htmlMessage(String msg){
		messageView.setText(Html.fromHtml(msg));
    	return this;
	}
	
	/**
	 * 执行完成后回调
	 * @param callBack
	 * @return
	 */
	public PeafAutoHiddenDialog call(CallBack callBack){
		// The callback runs once, after the overlay is removed. endAnim clears it before calling,
		// so it must be set again before a later show.
		this.callBack = callBack;
    	return this;
	}
	
	/**
	 * 停留时长
	 * @param duration
	 * @return
	 */
	public PeafAutoHiddenDialog duration(long duration){
		this.duration = duration;
    	return this;
	}
	
	/**
	 * 回调接口
	 *
	 */
	public interface CallBack{
		/**
		 * 执行下面的
		 */
		public void doNext();
	}
	
	
	public CallBack getCallBack() {
		return callBack;
	}

	/**
	 * Same field as call(CallBack); the last value set is the one run.
	 */
	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}
	
	
	/**
	 * Keeps the given height but makes the spec UNSPECIFIED, so children may measure taller than
	 * the space offered.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED));
    }
}
