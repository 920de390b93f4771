package com.landemex.airtravel.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.landemex.airtravel.R;

/**
 * 带清除按钮的输入框
 * <p>
 * While the field is focused, enabled and not empty, a clear icon shows at its right end; a tap on
 * the icon empties the field. The icon is the right drawable set in XML, or R.drawable.delete.
 */
public class SearchEditView extends EditText {

    private Drawable clearDrawable;
    /**
     * Extra touch room around the icon, so a tap just beside it still clears.
     */
    private int touchSlop;

    public SearchEditView(Context context) {
        this(context, null);
    }

    public SearchEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Drawable right = getCompoundDrawables()[2];
        clearDrawable = right != null ? right : ContextCompat.getDrawable(context, R.drawable.delete);
        if (clearDrawable != null && clearDrawable.getBounds().isEmpty()) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        touchSlop = getResources().getDimensionPixelSize(R.dimen.search_edit_clear_padding);
        if (getCompoundDrawablePadding() == 0) {
            setCompoundDrawablePadding(touchSlop);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    /**
     * Leaves px pixels free at the right end of the field, for a view laid over it there (a
     * countdown button, a password eye). Text stops before that space and the clear icon sits
     * just left of it. The other paddings are kept.
     */
    public void setRightPadding(int px) {
        setPadding(getPaddingLeft(), getPaddingTop(), px, getPaddingBottom());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown() && isOnClearIcon(event)) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnClearIcon(MotionEvent event) {
        int iconRight = getWidth() - getPaddingRight();
        int iconLeft = iconRight - clearDrawable.getBounds().width();
        float x = event.getX();
        return x >= iconLeft - touchSlop && x <= iconRight + touchSlop
                && event.getY() >= 0 && event.getY() <= getHeight();
    }

    private boolean isClearIconShown() {
        return clearDrawable != null && getCompoundDrawables()[2] == clearDrawable;
    }

    private void updateClearIcon() {
        // TextView's constructor may call setEnabled before init has run.
        if (clearDrawable == null) {
            return;
        }
        boolean show = isFocused() && isEnabled() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable wanted = show ? clearDrawable : null;
        if (drawables[2] != wanted) {
            setCompoundDrawables(drawables[0], drawables[1], wanted, drawables[3]);
        }
    }
}
