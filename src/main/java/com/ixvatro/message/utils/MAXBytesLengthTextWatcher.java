/*
 * Keeps the text of one EditText within a maximum length counted in GBK bytes rather than
 * characters. On each change, onTextChanged measures the whole text with
 * StringUtils.getBytesLength. When the text is over the limit, subStrByBytesLength shortens it,
 * the field is rewritten with this watcher briefly detached, and the cursor moves to the end.
 */
package com.ixvatro.message.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ixvatro.commonsdk.utils.StringUtils;

public class MAXBytesLengthTextWatcher implements TextWatcher {

    private int maxBytesLength;
    private EditText editText = null;

    public MAXBytesLengthTextWatcher(EditText editText, int maxBytesLength) {
        this.maxBytesLength = maxBytesLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() > 0) {
            try {

                // The whole text is measured, not just the inserted part, and the cut keeps the
                // start, so text typed or pasted in the middle pushes characters off the end.
                int charBytesLength = StringUtils.getBytesLength(s.toString(), "GBK");

                if (charBytesLength > maxBytesLength) {
                    // Detach this watcher before setText, because setText fires onTextChanged
                    // again and would re-enter this method; it is re-attached once the text
                    // and cursor are settled.
                    editText.removeTextChangedListener(this);
                    editText.setText(subStrByBytesLength(s.toString(), maxBytesLength));
                    editText.setSelection(editText.getText().length());
                    editText.addTextChangedListener(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Starts from at most the first length characters and drops one character at a time until the
     * GBK byte count fits. With target 中文abc, length 4, and two bytes each for 中 and 文, it tries
     * 中文ab (6 bytes), then 中文a (5), then 中文 (4), and returns 中文. A null target gives an empty
     * string, and any exception returns target unchanged.
     */
    public String subStrByBytesLength(String target, int length) {

        try {
            int oldStart = 0;
            int oldLength = length;
            String newStr;

            if (target == null) {
                return "";
            }

            newStr = target.substring(oldStart, target.length() < oldLength ? target.length() : oldLength);

            int bytesLength = StringUtils.getBytesLength(newStr, "GBK");

            int dsrLen = length;

            // 逐个字符缩短，直到GBK字节长度不超过上限
            while (bytesLength > length) {
                int decr = (--dsrLen);
                newStr = target.substring(oldStart, decr > target.length() ? target.length() : decr);
                bytesLength = StringUtils.getBytesLength(newStr, "GBK");
            }
            return newStr;
        } catch (Exception e) {
            e.printStackTrace();
            return target;
        }
    }
}
