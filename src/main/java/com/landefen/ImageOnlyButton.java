package com.landefen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A button that is only an image: it shows resourceNotFocused, resourceFocused while it has focus
 * and resourcePressed while it is pressed, all three given as attributes in the layout.
 */
public class ImageOnlyButton extends ImageView {

    public ImageOnlyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageOnlyButton);
        StateListDrawable images = new StateListDrawable();
        images.addState(new int[] {android.R.attr.state_pressed},
                a.getDrawable(R.styleable.ImageOnlyButton_resourcePressed));
        images.addState(new int[] {android.R.attr.state_focused},
                a.getDrawable(R.styleable.ImageOnlyButton_resourceFocused));
        images.addState(new int[0], a.getDrawable(R.styleable.ImageOnlyButton_resourceNotFocused));
        a.recycle();
        setImageDrawable(images);
        setFocusable(true);
        setClickable(true);
    }
}
