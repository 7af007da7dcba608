/*
 * Click handler shared by several screens; the int type picks how the untyped item and signal
 * fields are cast and what a tap does. Types 0, 2 and 3 forward data from a MultiTypeTipsAdapter
 * row to its onItemClick. Type 1 forwards a soul companion entry to SoulCompanionAdapter's
 * callback. Any other type shows the AIDrawingFragment's report dialog from a popup menu and
 * closes the popup.
 */
package com.galvibex.generatemaster.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.galvibex.generatemaster.bean.PromptImageBean;
import com.galvibex.generatemaster.bean.PromptTextBean;
import com.galvibex.generatemaster.bean.SoulDataBean;
import com.galvibex.generatemaster.bean.TextToImageExampleItemBean;
import com.galvibex.generatemaster.dialog.ReportDialog;
import com.galvibex.generatemaster.fragment.AIDrawingFragment;
import com.galvibex.generatemaster.root.RootBottomDialog;

public final class PromptClickListener implements View.OnClickListener {
    public final int type;
    public final Object item;
    public final Object signal;

    /**
     * owner goes into item and data into signal, and the caller must pass the pair that the chosen
     * type casts to, or onClick throws ClassCastException.
     */
    public PromptClickListener(Object owner, int type, Object data) {
        this.item=owner;
        this.type=type;
        this.signal=data;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0:
                MultiTypeTipsAdapter tips=(MultiTypeTipsAdapter)item;
                TextToImageExampleItemBean data=(TextToImageExampleItemBean)signal;
                tips.onItemClick.invoke(data);
                break;

            case 1:
                SoulCompanionAdapter adapter=(SoulCompanionAdapter)item;
                SoulDataBean.ContentBean content=(SoulDataBean.ContentBean)signal;
                adapter.onItemClickListener.invoke(content);
                break;
            case 2:
                MultiTypeTipsAdapter promptImage=(MultiTypeTipsAdapter)item;
                PromptImageBean tipsData=(PromptImageBean)signal;
                promptImage.onItemClick.invoke(tipsData);
                break;
            case 3:
                MultiTypeTipsAdapter promptText=(MultiTypeTipsAdapter)item;
                PromptTextBean prompt=(PromptTextBean)signal;
                // For type 3 the callback receives a String rather than the bean.
                promptText.onItemClick.invoke(prompt.getText_detail());
                break;
            default:
                //弹窗菜单点击
                AIDrawingFragment fragment=(AIDrawingFragment) item;
                PopupWindow popupWindow=(PopupWindow) signal;
                // The value from reportDialog is cast to ReportDialog. A null result only skips
                // show; the popup is dismissed either way.
                RootBottomDialog reportDialog=(ReportDialog) fragment.reportDialog.getValue();
                if(reportDialog!=null){
                    reportDialog.show();
                }
                popupWindow.dismiss();
                break;

        }
    }
}
