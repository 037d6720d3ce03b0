/*
 * An edit field for card numbers that groups the digits into blocks of four separated by spaces as
 * the user types, while keeping the cursor in the right place. Each constructor attaches one
 * TextWatcher. It records the text and its space count before each change, rebuilds the spaced
 * text afterwards, and sets the result back. getTextNoSpace returns the value with every space
 * removed.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.pelvolix.commonlibrary.widget.ClearEditText;

/**
 * 银行卡号编辑框
 * 自动分隔卡号格式，添加空格
 */

public class BankCardEditText extends ClearEditText {

    public BankCardEditText(Context context) {
        super(context);
        bankCardNumAddSpace();
    }

    public BankCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        bankCardNumAddSpace();
    }

    public BankCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bankCardNumAddSpace();
    }

    /**
     * 加入监听事件
     */
    public void bankCardNumAddSpace() {

        this.addTextChangedListener(new TextWatcher() {
            // State shared by the three callbacks of one edit: beforeTextChanged resets it,
            // onTextChanged fills buffer, and afterTextChanged uses it.
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;// 记录光标的位置
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int spaceCountBefore = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeTextLength = s.length();
                // Clears the previous edit's text so buffer ends up holding only the new text
                // appended in onTextChanged.
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                spaceCountBefore = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCountBefore++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // No reformat when the length did not change, when the text has three characters
                // or fewer, or when isChanged is already set, as in the nested call that setText
                // below triggers; the flag is reset in each case.
                if (onTextLength == beforeTextLength || onTextLength <= 3
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    // The cursor is read before the spaces are rebuilt, then moved by the number
                    // of spaces added.
                    location = BankCardEditText.this.getSelectionEnd();
                    int index = 0;
                    // Removes every space; index advances only when nothing was deleted, so
                    // consecutive spaces are all removed.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int spaceCountAfter = 0;
                    while (index < buffer.length()) {
                        // These are the space slots in the final text, each four digits after the
                        // previous one: "1234567890" becomes "1234 5678 90". Because index walks
                        // the growing buffer, the insert at 4 puts the next digit group at 5 to 8,
                        // and 9 is the next gap. At most four spaces are added, so digits past the
                        // twentieth get no separators.
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            spaceCountAfter++;
                        }
                        index++;
                    }

                    // Example: typing a fifth digit after "1234" with the cursor at 5 gives no
                    // spaces before and one after, so the cursor moves to 6, past the new space.
                    if (spaceCountAfter > spaceCountBefore) {
                        location += (spaceCountAfter - spaceCountBefore);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Keeps the cursor within the new text, since setSelection throws for a
                    // position outside it.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // This setText fires the watcher again; the isChanged flag stops that nested
                    // pass from reformatting.
                    BankCardEditText.this.setText(str);
                    Editable etable = BankCardEditText.this.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }

    /**
     * 获取输入字符串（去除空格）
     */
    public String getTextNoSpace() {
        // getText may be null, which is treated as an empty string.
        String textNum = getText() == null ? "" : getText().toString();
        if (!TextUtils.isEmpty(textNum)) {
            return textNum.replaceAll(" ", "");
        }
        return textNum;
    }

}
