/*
 * A TextView that shows text in typewriter style. appendText adds text to textBuffer; when nothing
 * is playing, it also resets charIndex to 0 and posts typeRunnable on the view's handler. The
 * playback steps run in TypeWriterRunnable, which is built with this view and so can read its
 * buffer, index and flags.
 */
package com.galvibex.generatemaster.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.galvibex.generatemaster.adapter.ItemClickHandler;

import java.util.Random;

/**
 * Description：TextView播放打字机效果
 */
public class TypeWriterTextView extends AppCompatTextView {

    /**
     * new Handler() with no Looper binds to the looper of the thread that builds the view, so that
     * thread must have one.
     */
    public final Handler handler = new Handler();

    /**
     * 随机数
     */
    public final Random random = new Random();

    /**
     * Holds the appended text of the current reply. appendText only adds to it; the adapters
     * clear it when a new reply starts.
     */
    public String textBuffer = "";

    /**
     * 文字播放状态：true 播放中
     */
    public Boolean textPrintState = false;

    /**
     * 主动暂停值
     */
    public Boolean manualStop = false;

    public Boolean stopOnFinish = false;

    public TypeWriterListener typeListener;

    /**
     * The position playback has reached in textBuffer; appendText resets it to 0 only when nothing
     * is playing.
     */
    public int charIndex;

    public boolean getTextPrintState(){
        return textPrintState;
    }

    /**
     * 追加文字信息，未在播放时从头开始播放
     * @param text           对话内容
     */
    public final void appendText(String text, Boolean isCanDissAbled, ItemClickHandler callBack) {
        // The listener and the stop flag are replaced on every call, even while playing, so the
        // latest caller's values apply.
        this.typeListener = callBack;
        this.stopOnFinish = isCanDissAbled;
        this.textBuffer += text;
        // While playing, the new text only joins the buffer and charIndex is kept, so the running
        // playback can reach the added text.
        if (textPrintState) {
            return;
        }

        charIndex = 0;

        // 开始播放
        handler.post(typeRunnable);
    }

    public final TypeWriterRunnable typeRunnable = new TypeWriterRunnable(this);

    public void setManualStop(Boolean manualStop){
        this.manualStop = manualStop;
    }

    public void setTextSize(int textSize){
        // The cast picks TextView's float overload rather than calling this method again, and that
        // overload reads the size in sp.
        this.setTextSize((float) textSize);
    }

    public void setTextStr(String text){
        this.setText(text);
    }

    //此方法为xml布局调用
    public TypeWriterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    //此方法为new对象调用
    public TypeWriterTextView(Context context) {
        super(context);
    }

    //此方法为xml布局调用，R.style支持
    public TypeWriterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
