// Stand-in for com.google.android.material.button.MaterialButton: a Button whose icon is its start
// compound drawable, tinted by the icon tint. It keeps the last icon and tint resource ids.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    private int iconResourceId;
    private int iconTintResourceId;

    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconResource(int iconResourceId) {
        this.iconResourceId = iconResourceId;
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconResourceId == 0 ? null : getContext().getDrawable(iconResourceId), null, null, null);
    }

    public void setIconTintResource(int iconTintResourceId) {
        this.iconTintResourceId = iconTintResourceId;
        setCompoundDrawableTintList(iconTintResourceId == 0 ? null : getContext().getColorStateList(iconTintResourceId));
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getIconTintResourceId() {
        return iconTintResourceId;
    }
}
