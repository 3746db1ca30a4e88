/*
 * Stand-in for the FitButton of the com.github.nikartm button library, which no registry here
 * serves: a plain Button that layouts inflate, for setText(int) and setOnClickListener.
 */
package com.github.nikartm.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FitButton extends Button {

    public FitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
