/*
 * Builds a code-entry row: one hidden 1×1 EditText takes all typing while a row of inflated boxes,
 * one per allowed character, displays it. Each text change on the EditText goes to setChangeText,
 * which fills or clears the box at the change position, moves the "|" hint that stands in for a
 * cursor, and repaints that box. Box colors and the bottom marker depend on whether the hidden
 * EditText has focus, so tapping a box hands focus back to it. When the text length equals the box
 * count, the registered InputCompleteListener receives the whole code.
 */
package com.zalbevex.myy.widget.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.shodw.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

public class LoginVerifyEditText extends LinearLayout {
    /**
     * Milliseconds a typed character stays readable in password mode before it is masked.
     */
    private final static int DEFAULT_PASSWORD_VISIBLE_TIME = 200;
    private final static int DEFAULT_ITEM_COUNT = 4;
    private final static int DEFAULT_ITEM_MARGIN = 50;//item间距
    /**
     * Used as a raw pixel default for getDimension, not converted from dp.
     */
    private final static int DEFAULT_ITEM_WIDTH = 100;//item宽度
    /**
     * In sp; converted to px before it is used as a getDimension default.
     */
    private final static int DEFAULT_ITEM_TEXT_SIZE = 14;

    private int drawableNormal, drawableNormalForce, drawableSelected;

    /**
     * Holds the inflated root of each box, not its TextView; index i shows character i of the
     * EditText text, and the child views are found again by their tags.
     */
    private final List<View> mTextViewList = new ArrayList<>();
    /**
     * Number of boxes after clamping in init; the cursor hint is never moved past it.
     */
    private int textCount = 2;
    private Context mContext;
    private EditText mEditText;
    /**
     * Set from attributes in init; when true, each typed character is masked after
     * passwordVisibleTime.
     */
    private Boolean password;
    private int passwordVisibleTime;
    private InputCompleteListener mInputCompleteListener;

    public LoginVerifyEditText(Context context) {
        this(context, null);
    }

    public LoginVerifyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginVerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // The boxes are laid out in a row.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Attributes are read by position in the verify_EditText styleable, so the indices below
        // must match its declared order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.verify_EditText);


        drawableNormal = typedArray.getColor(0, Color.parseColor("#000000"));
        drawableNormalForce = typedArray.getColor(1, Color.parseColor("#ff6600"));//获得颜色
        drawableSelected = typedArray.getColor(2, Color.parseColor("#ff6600"));//获得颜色


        int itemTextColor = typedArray.getColor(13, ContextCompat.getColor(context, android.R.color.black));//获得颜色

        final int inputType = typedArray.getInt(8, InputType.TYPE_CLASS_NUMBER);//获得EditText输入类型，默认为纯数字


        int count = typedArray.getInt(6, DEFAULT_ITEM_COUNT);//获得item的数量
        passwordVisibleTime = typedArray.getInt(12, DEFAULT_PASSWORD_VISIBLE_TIME);//获得显示时间
        int itemWidth = (int) typedArray.getDimension(15, DEFAULT_ITEM_WIDTH);//获得item宽度
        // Zero means no height was given, and boxes then wrap their content.
        int itemHeight = (int) typedArray.getDimension(7, 0);//获得item高度
        float itemMargin = typedArray.getDimension(10, DEFAULT_ITEM_MARGIN);//获得item间距

        // The size is read in px and converted back to sp because TextView.setTextSize(float)
        // takes sp; e.g. at scaledDensity 3 the default 14 sp becomes 42 px and then 14 sp again.
        float itemTextSize = px2sp(context, typedArray.getDimension(14, sp2px(context, DEFAULT_ITEM_TEXT_SIZE)));//获得字体大小(px转换为sp)
        password = typedArray.getBoolean(11, false);//获得是否设置为密码，默认不是
        typedArray.recycle();

        // Fewer than two boxes is raised to two, e.g. a count of 1 gives two boxes.
        count = count < 2 ? 2 : count;
        textCount = count;
        mEditText = new EditText(context);
        mEditText.setInputType(inputType);
        // A 1×1 field with no cursor and no background stays practically invisible while still
        // able to take focus and the keyboard.
        mEditText.setLayoutParams(new LayoutParams(1, 1));
        mEditText.setCursorVisible(false);
        mEditText.setBackground(null);
        // Capping the length at the box count keeps every change position inside mTextViewList,
        // which setChangeText indexes without a bounds check.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged is used, since it supplies the position and the replaced and
                // inserted counts that setChangeText needs.
                setChangeText(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        addView(mEditText);

        // One typeface from the app assets is created once and shared by all boxes.
        Typeface localFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "impact.TTF");

        for (int i = 0; i < count; i++) {
            View linearLayout = LayoutInflater.from(context).inflate(R.layout.layout_custom_verify_edit_text, null, false);
            // The item layout must carry views tagged textView, shadRootView and imgBottom; these
            // tags are the only way the code finds them.
            TextView textView = linearLayout.findViewWithTag("textView");
            textView.setTextSize(itemTextSize);
            textView.setTypeface(localFont);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(itemTextColor);
            RelativeLayout.LayoutParams itemTextViewParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight == 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT : itemHeight);

            textView.setLayoutParams(itemTextViewParams);

            setTextViewBackground(linearLayout);

            //点击时重新获取焦点并弹出键盘
            textView.setOnClickListener(v -> {
                // Tapping a box refocuses the hidden EditText so typing continues there.
                mEditText.requestFocus();
                showSoftKeyBoard();
            });

            addView(linearLayout);
            mTextViewList.add(linearLayout);
        }


        // Gaining focus with empty text shows the "|" hint in the first box; losing focus does not
        // repaint the boxes, because setAllTextViewBackground only acts when hasFocus is true.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && mEditText.getText().length() <= 0) {
                TextView textView = mTextViewList.get(0).findViewWithTag("textView");
                textView.setHint("|");
            }
            setAllTextViewBackground(hasFocus);
        });
        invalidate();
    }

    private void setAllTextViewBackground(boolean hasFocus) {
        if (hasFocus) {
            for (View view : mTextViewList) {
                setTextViewBackground(view);
            }
        }
    }

    /**
     * before == 0 is treated as insertion, anything else as deletion. E.g. with text "12", typing
     * 3 gives start 2, before 0: box 2 shows "3" and the hint moves to box 3 if it exists.
     * Deleting that 3 gives start 2, before 1: box 2 is cleared and only box 2 keeps the hint.
     */
    private void setChangeText(CharSequence s, int start, int before, int count) {
        View linearLayout = mTextViewList.get(start);

        if (before == 0) {
            // Takes everything from the change position to the end, which for one character typed
            // at the end is just that character.
            CharSequence finalChar = s.subSequence(start, s.length());
            TextView textView = linearLayout.findViewWithTag("textView");
            textView.setText(finalChar);

            if (password) {
                // The character is first shown plainly, then masked after passwordVisibleTime by a
                // runnable posted on the box.
                textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                //延迟进行 该字符的隐藏
                textView.postDelayed(() -> {
                    textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }, passwordVisibleTime);
            }
            textView.setHint("");
            int nextShowPosition = start + 1;
            if (nextShowPosition < textCount) {
                TextView nextShowTextView = mTextViewList.get(nextShowPosition).findViewWithTag("textView");
                nextShowTextView.setHint("|");
            }
        } else {
            TextView textView = linearLayout.findViewWithTag("textView");
            textView.setText("");
            // Only the box at start keeps the cursor hint; every other hint is cleared.
            for (int i = 0; i < mTextViewList.size(); i++) {
                TextView indexTextView = mTextViewList.get(i).findViewWithTag("textView");
                if (start == i) {
                    indexTextView.setHint("|");
                } else {
                    indexTextView.setHint("");
                }
            }
        }
        // Only the changed box is repainted here.
        setTextViewBackground(linearLayout);
        if (mInputCompleteListener != null) {
            // Fires each time the length reaches the box count, e.g. four characters with four
            // boxes.
            if (s.length() == mTextViewList.size()) {
                mInputCompleteListener.complete(s.toString());
            }
        }
    }

    /**
     * Focus is requested at once, but the keyboard is requested 500 ms later through postDelayed.
     */
    public void showKeyBoard() {
        mEditText.requestFocus();
        mEditText.postDelayed(this::showSoftKeyBoard, 500);
        TextView textView = mTextViewList.get(0).findViewWithTag("textView");
        textView.setHint("|");
    }

    public void clearFocus() {
        mEditText.clearFocus();
        hideSoftKeyBoard();
    }


    /**
     * Focused: selected shadow color, transparent background, and the bottom marker shown only if
     * the box has text. Unfocused: normal shadow color, the other background drawable, and the
     * marker hidden.
     */
    private void setTextViewBackground(View linearLayout) {

        ShadowLayout shadRootView = linearLayout.findViewWithTag("shadRootView");
        final TextView textView = linearLayout.findViewWithTag("textView");
        ImageView imgBottom = linearLayout.findViewWithTag("imgBottom");
        if (mEditText.isFocused()) {
            shadRootView.setShadowColor(drawableSelected);
            textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_tran));
            if (textView.getText().length() > 0) {
                imgBottom.setVisibility(VISIBLE);
            } else {
                imgBottom.setVisibility(INVISIBLE);
            }
        } else {
            shadRootView.setShadowColor(drawableNormal);
            imgBottom.setVisibility(INVISIBLE);
            textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_e8e8ea_r_12));
        }
    }

    public String getContent() {
        // Returns an empty string rather than null or an empty Editable.
        if (TextUtils.isEmpty(mEditText.getText())) return "";
        else return mEditText.getText().toString();
    }

    //清除内容
    public void clearContent() {
        // Clearing the EditText runs the deletion path of setChangeText first; the loop then
        // empties and repaints every box.
        mEditText.setText("");
        for (int i = 0; i < mTextViewList.size(); i++) {
            View linearLayout = mTextViewList.get(i);
            TextView textView = linearLayout.findViewWithTag("textView");
            textView.setText("");
            setTextViewBackground(linearLayout);
        }
    }

    //设置未选中时的边框颜色
    public void setBgDrawable(int drawable) {
        // Boxes are repainted at once with the new unfocused color.
        drawableNormal = drawable;
        for (View view : mTextViewList) {
            setTextViewBackground(view);
        }
        invalidate();
    }

    public void setDrawableSelected(int drawable) {
        // Only stored; a box uses it the next time setTextViewBackground runs for it, such as on
        // focus or a text change.
        drawableSelected = drawable;
        invalidate();
    }

    public void setDefaultContent(String content) {//设置默认的
        // The listener is detached while setText runs so the text watcher cannot report
        // completion; it is reported once below instead.
        InputCompleteListener listener = mInputCompleteListener;
        mInputCompleteListener = null;
        mEditText.setText(content);
        mInputCompleteListener = listener;
        mEditText.requestFocus();
        char[] values = content.toCharArray();
        int length = Math.min(values.length, mTextViewList.size());
        // Boxes get one character each, overriding whatever the text watcher wrote into them
        // during setText; content longer than the box count fills only the boxes that exist.
        for (int i = 0; i < length; i++) {
            String text = String.valueOf(values[i]);
            View linearLayout = mTextViewList.get(i);
            TextView textView = linearLayout.findViewWithTag("textView");
            textView.setText(text);
            setTextViewBackground(linearLayout);
        }
        // Completion is reported only when every box is filled, with the content cut to the box
        // count.
        if (mInputCompleteListener != null && length == mTextViewList.size()) {
            mInputCompleteListener.complete(content.substring(0, length));
        }
    }

    private void showSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
    }

    public void hideSoftKeyBoard() {
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * A listener added when the code is already complete is called at once, and the keyboard is
     * hidden.
     */
    public void addInputCompleteListener(InputCompleteListener inputCompleteListener) {
        mInputCompleteListener = inputCompleteListener;
        Editable editable = mEditText.getText();
        if (!TextUtils.isEmpty(editable)) {
            if (editable.toString().length() == mTextViewList.size()) {
                mInputCompleteListener.complete(editable.toString());
                hideSoftKeyBoard();
            }
        }
    }

    private int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest whole value, e.g. 43 px at
        // scaledDensity 3 gives 14.33 + 0.5, cast to 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    private int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * Receives the full code once its length matches the box count.
     */
    public interface InputCompleteListener {
        void complete(String code);
    }
}
