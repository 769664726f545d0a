// Stand-in for skydoves ExpandableLayout (com.github.skydoves:expandablelayout, which no registry serves here):
// only the members the app calls.
package com.skydoves.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout of two children: the first (parentLayout) is always shown, the second
 * (secondLayout) only while expanded. It starts collapsed.
 */
public class ExpandableLayout extends LinearLayout {

    private boolean expanded = false;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            getSecondLayout().setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    public View getParentLayout() {
        return getChildAt(0);
    }

    public View getSecondLayout() {
        return getChildAt(1);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        getSecondLayout().setVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        getSecondLayout().setVisibility(GONE);
    }
}
