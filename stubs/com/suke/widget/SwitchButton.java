/*
 * Stand-in for com.suke.widget.SwitchButton (a toggle switch view), which no package registry
 * serves. The search screen only inflates it and hides it, so it is a plain view here.
 */
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SwitchButton extends View {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
