package com.landemex.airtravel.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * * 自定义CountDownTimer类，实现验证码获取后的实时显示
 * 1、CountDownTimer() 构造方法有两个参数 第一个参数是你获取的时间总长度 第二个是中间间隔
 * 2、当前类我们通过继承来复写里面的两个方法 第一个是每间隔多长时间要做什么 在这里就是显示剩余秒数
 * 第二个方法是获取所有时间后你要做什么 在这里是恢复为可重新获取的状态
 */
public class TimeCountUtil extends CountDownTimer {
    public boolean countDowning;
    public static final long MILLISINFUTURE = 60000;//验证码的获取时间 这里是60s
    public static final long COUNTDOWNINTERVAL = 1000; //验证码 倒数时间间隔 这里是1s
    private TextView txt;
    private long millisInFuture;
    private long countDownInterval;
    private int enableColor;
    private int disableColor;
    private int type;

    public static final int TEXT_TIMER = 1;
    public static final int BUTTON_TIMER = 2;


    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     * @param txt               需要更改获得验证码时间的控件
     */
    public TimeCountUtil(long millisInFuture, long countDownInterval, TextView txt) {
        // type stays 0 here, so neither tick nor finish changes the text color.
        super(millisInFuture, countDownInterval);
        this.txt = txt;
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }


    /**
     * @param millisInFuture    总的时间
     * @param countDownInterval 计时的时间间隔
     * @param enableColor       可点击的颜色
     * @param disableColor      不可点击的颜色
     * @param type              为TEXT_TIMER时会切换文字颜色
     * @param txt               需要更改获得验证码时间的控件
     */
    public TimeCountUtil(long millisInFuture, long countDownInterval, int enableColor, int disableColor, int type, TextView txt) {
        // Colors are applied only when type is TEXT_TIMER; BUTTON_TIMER and any other value change
        // only the text and clickability.
        super(millisInFuture, countDownInterval);
        this.enableColor = enableColor;
        this.disableColor = disableColor;
        this.type = type;
        this.txt = txt;
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /*定时完成之后的事件*/
    @Override
    public void onFinish() {
        // countDowning is true from the first tick until here; finishing re-enables clicks so a
        // new code can be requested.
        countDowning = false;
        txt.setText("重新获取");
        txt.setClickable(true); //重新获得点击
        if (type == TEXT_TIMER)
            txt.setTextColor(enableColor);
    }

    //millisUntilFinished 参数是剩余的时间
    @Override
    public void onTick(long millisUntilFinished) {
        // Clicks are turned off on every tick, so the view cannot trigger another request while
        // counting.
        countDowning = true;
        txt.setClickable(false);//设置不能点击
        // Integer division drops the fraction: 59500 ms left with a 1000 ms interval shows "59s".
        txt.setText(millisUntilFinished / countDownInterval + "s");//设置倒计时时间
        if (type == TEXT_TIMER)
            //设置为不可点击的颜色
            txt.setTextColor(disableColor);
    }


}
