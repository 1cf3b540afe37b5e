/*
 * A RelativeLayout that shows the item_stage layout with its tv_left label set to the given
 * string. Only the String constructor inflates that layout; the XML constructor leaves the view
 * empty, with context and tv_left null.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;

public class StageView extends RelativeLayout {
    Context context;
    View parentView;
    TextView tv_left;

    public StageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public StageView(Context context, String left){
        super(context);
        this.context=context;
        parentView=View.inflate(context,R.layout.item_stage,null);
        tv_left= parentView.findViewById(R.id.tv_left);
        tv_left.setText(left);
        addView(parentView);
    }

}
