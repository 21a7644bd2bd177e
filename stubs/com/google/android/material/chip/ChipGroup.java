// Stand-in for com.google.android.material.chip.ChipGroup, single selection: a LinearLayout of Chips
// where checking one chip unchecks the others, after which the listener gets the checked chip ids.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ChipGroup extends LinearLayout {
    public interface OnCheckedStateChangeListener {
        void onCheckedChanged(ChipGroup group, List<Integer> checkedIds);
    }

    private OnCheckedStateChangeListener listener;
    private boolean updating;

    public ChipGroup(Context context) {
        super(context);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedStateChangeListener(OnCheckedStateChangeListener listener) {
        this.listener = listener;
    }

    public List<Integer> getCheckedChipIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Chip && ((Chip) child).isChecked()) {
                ids.add(child.getId());
            }
        }
        return ids;
    }

    /** Checks the child chip with this id. */
    public void check(int id) {
        View child = findViewById(id);
        if (child instanceof Chip) {
            ((Chip) child).setChecked(true);
        }
    }

    /** A chip added without an id gets one, so that it can be reported and checked by id. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof Chip && child.getId() == View.NO_ID) {
            child.setId(View.generateViewId());
        }
    }

    void onChipCheckedChanged(Chip chip) {
        if (updating) {
            return;
        }
        updating = true;
        if (chip.isChecked()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != chip && child instanceof Chip) {
                    ((Chip) child).setChecked(false);
                }
            }
        }
        updating = false;
        if (listener != null) {
            listener.onCheckedChanged(this, getCheckedChipIds());
        }
    }
}
